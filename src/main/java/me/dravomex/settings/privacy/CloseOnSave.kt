/*
 * Event sent after a successful save that leaves the screen through finish.
 */
package me.dravomex.settings.privacy

internal object CloseOnSave : (PrivacySettingsViewModel.Events) -> Unit {

    override fun invoke(events: PrivacySettingsViewModel.Events) {
        events.finish()
    }
}
