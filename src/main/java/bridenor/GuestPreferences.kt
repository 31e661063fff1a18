/*
 * Holds a guest's two reminder opt-out flags in the preference store, both false until set, and
 * builds per-account keys for ignored kicks.
 */
package bridenor

import auth.AuthManager
import app.store.PreferenceStore
import app.preferences.BooleanPreference

class GuestPreferences(
    val preferences: PreferenceStore,
    private val authManager: AuthManager,
) {

    private val addingHostOnboardingOptedOut = BooleanPreference(
        preferences, "adding_host_onboarding_opted_out", false
    )
    var isGuestAddingHostOnboardingDialogOptedOut by addingHostOnboardingOptedOut

    private val comeBackReminderOptedOut = BooleanPreference(
        preferences, "come_back_reminder_opted_out", false
    )
    var isGuestReturnToPokeRaidReminderOptedOut by comeBackReminderOptedOut

    fun getKickIgnoreKey(raidId: Int, guestIndex: Int): String {
        // The key adds authManager.userId, so raid 7 and guest index 2 give kick_ignore_7_2_
        // followed by that id, and each account gets its own key.
        return "kick_ignore_${raidId}_${guestIndex}_${authManager.userId}"
    }
}
