/*
 * Navigation action to the same onboarding destination, with the same two flags and string form as
 * ToPvpMatcherOnboardingDirections; both flags must be given, as neither has a default.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToPvpMatcherOnboardingSkipDirections(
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
