package me.dravomex.settings.privacy

import observable.asStringResolver
import app.icons.StringIds

/**
 * Dispatched after a successful save, just before CloseOnSave closes the screen.
 */
internal object ShowSavedMessage : (PrivacySettingsViewModel.Events) -> Unit {

    override fun invoke(events: PrivacySettingsViewModel.Events) {
        events.showMessage(StringIds.settingsSaved.asStringResolver())
    }
}
