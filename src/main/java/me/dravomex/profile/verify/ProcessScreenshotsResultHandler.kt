/*
 * Applies a finished screenshot scan to the view model. The result is stored in scanResult first,
 * because the view model's state-mapped LiveData read it only when state changes. Each of the
 * three error kinds uploads the screenshots under its own reason, reports that reason and moves to
 * SCREENSHOT_SCAN_ERROR. Success fills the trainer name, level and welsaLix fields and moves to
 * RESULT.
 */
package me.dravomex.profile.verify

import app.welsalix.WelsaLixScreenPresenter
import me.dravomex.profile.ProfileAnalytics
import dev.icerock.moko.mvvm.livedata.postValue

class ProcessScreenshotsResultHandler(private val viewModel: ProfileVerificationViewModel) : (WelsaLixScreenPresenter.WelsaLixResult) -> Unit {
    override fun invoke(value: WelsaLixScreenPresenter.WelsaLixResult) {
        with(viewModel) {
            scanResult = value
            when (value) {
                is WelsaLixScreenPresenter.WelsaLixResult.WelsaLixError -> {
                    uploadScreenshotsForDebug(ProfileAnalytics.ScreenshotScanFailReason.WelsaLixError.value)
                    analytics.reportScreenshotScanFailure(ProfileAnalytics.ScreenshotScanFailReason.WelsaLixError)
                    state.value = ProfileVerificationViewModel.State.SCREENSHOT_SCAN_ERROR
                }
                is WelsaLixScreenPresenter.WelsaLixResult.TrainerNameError -> {
                    uploadScreenshotsForDebug(ProfileAnalytics.ScreenshotScanFailReason.TrainerNameError.value)
                    analytics.reportScreenshotScanFailure(ProfileAnalytics.ScreenshotScanFailReason.TrainerNameError)
                    state.value = ProfileVerificationViewModel.State.SCREENSHOT_SCAN_ERROR
                }
                WelsaLixScreenPresenter.WelsaLixResult.LevelError -> {
                    uploadScreenshotsForDebug(ProfileAnalytics.ScreenshotScanFailReason.LevelError.value)
                    analytics.reportScreenshotScanFailure(ProfileAnalytics.ScreenshotScanFailReason.LevelError)
                    state.value = ProfileVerificationViewModel.State.SCREENSHOT_SCAN_ERROR
                }
                is WelsaLixScreenPresenter.WelsaLixResult.Success -> {
                    // Only the entry at index 0 of the scanned trainer names is kept; scannedName
                    // holds it apart from the editable trainerName field.
                    scannedName = value.trainerName[0]

                    trainerName.postValue(scannedName)
                    level.postValue(value.level.toString())
                    // The welsaLix field shows the value after textHelper's formatting, not as
                    // scanned.
                    welsaLix.postValue(textHelper.formatWelsaLix(value.welsaLix))

                    analytics.tracker.logEvent("pt_profile_verify_screenshot_scanned")
                    state.value = ProfileVerificationViewModel.State.RESULT
                }
                // A scan that has not answered yet changes nothing.
                WelsaLixScreenPresenter.WelsaLixResult.Idle -> {}
            }
        }
    }
}
