package me.dravomex.settings.privacy

import observable.asStringResolver
import app.icons.StringIds

/**
 * Dispatched when saving throws. It shares its text with the server-error message.
 */
internal object ShowSaveFailureMessage :
    (PrivacySettingsViewModel.Events) -> Unit {

    override fun invoke(events: PrivacySettingsViewModel.Events) {
        events.showMessage(StringIds.settingsSaveFailed.asStringResolver())
    }
}
