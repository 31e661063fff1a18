/*
 * Runs when the save request errors. It re-enables the controls, records the throwable, tracks its
 * error category and shows the failure toast.
 */
package me.dravomex.settings.privacy

import app.util.errorCategory

internal class SaveFailureHandler(
    private val viewModel: PrivacySettingsViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.setSaveControlsEnabled(true)
        viewModel.crashReporter.recordError(throwable)
        viewModel.tracker.settingsSaveFailed(errorCategory(throwable))
        viewModel.events.dispatchEvent(ShowSaveFailureMessage)
    }
}
