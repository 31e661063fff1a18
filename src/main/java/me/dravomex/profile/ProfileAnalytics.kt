/*
 * Sends failures from profile editing, profile verification and screenshot scanning as analytics
 * events, each with a single reason parameter. The enums fix the reason strings, and the enum
 * overload for edit failures passes its value on to the string overload.
 */
package me.dravomex.profile

import analytics.core.AnalyticsService

class ProfileAnalytics(val analytics: AnalyticsService) {

    /**
     * Delegates so that both overloads log under the same event name.
     */
    fun reportEditProfileFailure(reason: EditProfileFailureReason) {
        reportEditProfileFailure(reason.value)
    }

    fun reportEditProfileFailure(reason: String) {
        analytics.logEventWithParams(
            "pt_edit_profile_failed",
            "reason" to reason
        )
    }

    fun reportVerifyProfileFailure(reason: String) {
        analytics.logEventWithParams(
            "pt_profile_verify_failed",
            "reason" to reason
        )
    }

    fun reportScreenshotScanFailure(reason: ScreenshotScanFailReason) {
        analytics.logEventWithParams(
            "pt_profile_verify_screenshot_scan_failed",
            "reason" to reason.value
        )
    }

    enum class EditProfileFailureReason(val value: String) {
        ValidationError("validation_error"),
        ServerError("server_error")
    }

    enum class VerifyProfileFailureReason(val value: String) {
        ServerError("server_error")
    }

    enum class ScreenshotScanFailReason(val value: String) {
        Exception("exception"),
        LevelError("level_error"),
        /**
         * Logged as friendship_code_error, not under a name derived from the constant.
         */
        WelsaLixError("friendship_code_error"),
        TrainerNameError("trainer_name_error"),
        NotAccurate("not_accurate")
    }
}
