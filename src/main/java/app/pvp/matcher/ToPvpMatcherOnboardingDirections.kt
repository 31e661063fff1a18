/*
 * Navigation action to PvP matcher onboarding that passes two required flags, one to skip the
 * tutorial and one for create mode; both are written to every Bundle.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToPvpMatcherOnboardingDirections(
    val skipTutorial: Boolean,
    val isCreate: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_pvp_matcher_onboarding

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("skipTutorial", skipTutorial)
            result.putBoolean("isCreate", isCreate)

            return result
        }

    override fun toString(): String =
        "ToPvpMatcherOnboarding(skipTutorial=$skipTutorial, isCreate=$isCreate)"
}
