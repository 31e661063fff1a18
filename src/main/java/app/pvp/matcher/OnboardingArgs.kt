/*
 * Holds the two required onboarding navigation flags and rebuilds them from a Bundle, rejecting
 * any Bundle that lacks either key.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingArgs(
    val skipTutorial: Boolean,
    val isCreate: Boolean
) : NavArgs {
    override fun toString(): String =
        "PvpMatcherOnboardingFragmentArgs(skipTutorial=$skipTutorial, isCreate=$isCreate)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingArgs {
            bundle.setClassLoader(OnboardingArgs::class.java.classLoader)
            val skipTutorial : Boolean
            // getBoolean returns false for an absent key, so containsKey is what separates a
            // missing flag from an explicit false.
            if (bundle.containsKey("skipTutorial")) {
                skipTutorial = bundle.getBoolean("skipTutorial")
            } else {
                throw IllegalArgumentException("Required argument \"skipTutorial\" is missing and does not have an android:defaultValue")
            }
            // This key is checked after skipTutorial, so a Bundle missing both keys reports
            // skipTutorial as the missing one.
            val isCreate : Boolean
            if (bundle.containsKey("isCreate")) {
                isCreate = bundle.getBoolean("isCreate")
            } else {
                throw IllegalArgumentException("Required argument \"isCreate\" is missing and does not have an android:defaultValue")
            }
            return OnboardingArgs(skipTutorial, isCreate)
        }
    }
}
