/*
 * Event dispatched after a successful save, just before CloseOnSave, to show the saved
 * confirmation.
 */
package me.dravomex.settings.privacy

import app.observable.StringResolver
import app.icons.StringIds

internal object ShowSavedMessage : (PrivacySettingsViewModel.Events) -> Unit {

    override fun invoke(events: PrivacySettingsViewModel.Events) {
        events.showMessage(StringResolver.resource(StringIds.settingsSaved))
    }
}
