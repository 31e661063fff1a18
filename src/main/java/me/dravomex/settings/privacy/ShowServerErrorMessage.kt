package me.dravomex.settings.privacy

import observable.asStringResolver
import app.icons.StringIds

/**
 * Dispatched when the server answers without success. It uses the generic save-failed text.
 */
internal object ShowServerErrorMessage :
    (PrivacySettingsViewModel.Events) -> Unit {

    override fun invoke(events: PrivacySettingsViewModel.Events) {
        events.showMessage(StringIds.settingsSaveFailed.asStringResolver())
    }
}
