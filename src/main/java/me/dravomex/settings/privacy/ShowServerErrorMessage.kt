/*
 * Event for a save response not marked successful. It shows the same save-failed string as
 * ShowSaveFailureMessage.
 */
package me.dravomex.settings.privacy

import app.observable.StringResolver
import app.icons.StringIds

internal object ShowServerErrorMessage :
    (PrivacySettingsViewModel.Events) -> Unit {

    override fun invoke(events: PrivacySettingsViewModel.Events) {
        events.showMessage(StringResolver.resource(StringIds.settingsSaveFailed))
    }
}
