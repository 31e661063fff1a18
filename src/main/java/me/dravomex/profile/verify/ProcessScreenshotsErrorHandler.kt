/*
 * Handles a scan that threw: clears scanResult before setting SCREENSHOT_SCAN_ERROR, so the state
 * maps see no result and offer manual verification, then records, uploads and reports the failure.
 */
package me.dravomex.profile.verify

import me.dravomex.profile.ProfileAnalytics

internal class ProcessScreenshotsErrorHandler(private val viewModel: ProfileVerificationViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        with(viewModel) {
            scanResult = null
            state.value = ProfileVerificationViewModel.State.SCREENSHOT_SCAN_ERROR
            crashlytics.recordError(t)
            val reason = ProfileAnalytics.ScreenshotScanFailReason.Exception
            uploadScreenshotsForDebug(reason.value)
            analytics.reportScreenshotScanFailure(reason)
        }
    }
}
