/*
 * Handles a completed save response. On success it keeps the controls disabled, logs a saved
 * event, then shows the confirmation and closes, in that order. Otherwise it re-enables the
 * controls, tracks a server error and shows the failure message.
 */
package me.dravomex.settings.privacy

import me.dravomex.network.model.UpdatePrivacySettingsResponse

internal class UpdateResultHandler(
    private val viewModel: PrivacySettingsViewModel
) : (UpdatePrivacySettingsResponse) -> Unit {

    override fun invoke(response: UpdatePrivacySettingsResponse) {
        if (response.isSuccess) {
            viewModel.setSaveControlsEnabled(false)
            viewModel.tracker.analytics.logEventWithParams(
                "pt_settings_saved",
                "setting" to "privacy"
            )
            viewModel.events.dispatchEvent(ShowSavedMessage)
            viewModel.events.dispatchEvent(CloseOnSave)
        } else {
            viewModel.setSaveControlsEnabled(true)
            viewModel.tracker.settingsSaveFailed("server_error")
            viewModel.events.dispatchEvent(ShowServerErrorMessage)
        }
    }
}
