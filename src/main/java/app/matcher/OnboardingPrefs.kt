/*
 * Exposes three onboarding flags stored in a `PreferenceStore` under fixed keys, each `false`
 * until set. `isOnboardingDone` selects the create or explore flag.
 */
package app.matcher

import app.preferences.BooleanPreference
import app.store.PreferenceStore

class OnboardingPrefs(prefs: PreferenceStore) {
    var isPvpMatcherOnboardingDialogDisplayed by BooleanPreference(
        prefs,
        "pvp_matcher_onboarding_dialog_displayed", false
    )

    var isPvpMatcherCreateOnboardingCompleted by BooleanPreference(
        prefs,
        "pvp_matcher_create_onboarding_completed", false
    )

    var isPvpMatcherExploreOnboardingCompleted by BooleanPreference(
        prefs,
        "pvp_matcher_explore_onboarding_completed", false
    )

    /**
     * Only the create and explore flags are read here; the dialog flag never affects the result.
     */
    fun isOnboardingDone(isCreateOnboarding: Boolean) =
        when {
            isCreateOnboarding -> isPvpMatcherCreateOnboardingCompleted
            else -> isPvpMatcherExploreOnboardingCompleted
        }
}
