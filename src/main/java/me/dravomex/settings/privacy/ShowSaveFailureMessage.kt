/*
 * Event that SaveFailureHandler dispatches after a save error, showing the save-failed string as a
 * toast.
 */
package me.dravomex.settings.privacy

import app.observable.StringResolver
import app.icons.StringIds

internal object ShowSaveFailureMessage :
    (PrivacySettingsViewModel.Events) -> Unit {

    override fun invoke(events: PrivacySettingsViewModel.Events) {
        events.showMessage(StringResolver.resource(StringIds.settingsSaveFailed))
    }
}
