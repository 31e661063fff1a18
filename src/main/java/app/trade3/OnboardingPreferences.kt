/*
 * Exposes two onboarding flags that default to false, and reads a stored preview message id for
 * each trade.
 */
package app.trade3

import app.store.PreferenceStore
import app.preferences.BooleanPreference

class OnboardingPreferences(val prefs: PreferenceStore) {
    var isOnboardingDialogDisplayed: Boolean by BooleanPreference(prefs, "elite_raid_location_instructions_displayed", false)
    var isExploreGymsTabOpenedBefore: Boolean by BooleanPreference(prefs, "explore_gyms_opened", false)
    /**
     * The key is a fixed prefix with the trade id appended, so each trade has its own entry.
     */
    fun getFirstPreviewMessageId(tradeId: String) = prefs.getStringOrNull("clan__first_preview_message_id_$tradeId")
}
