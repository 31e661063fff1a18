/*
 * Logs settings failures through AnalyticsService.logEventWithParams, one event name per kind of
 * failure, with the reason passed as a parameter.
 */
package app.navigation

import analytics.core.AnalyticsService

class SettingsAnalytics(val analytics: AnalyticsService) {

    /**
     * Each object carries the reason string that handleError sends.
     */
    sealed class SettingsError(val eventName: String) {
        object EmailError : SettingsError("email_error")
        object PasswordError : SettingsError("password_error")
        object ServerErrorWithMessage : SettingsError("server_error_with_message")
        object ServerError : SettingsError("server_error")
    }

    fun handleError(error: SettingsError) {
        // Every SettingsError, whatever its kind, is logged as the email-change failure event with
        // setting set to account.
        emailChangeFailed(reason = error.eventName)
    }

    fun emailChangeFailed(reason: String) {
        analytics.logEventWithParams(
            "pt_email_change_failed",
            "setting" to "account",
            "reason" to reason
        )
    }

    /**
     * Unlike the other two events, this one sends no setting parameter.
     */
    fun locationSettingsSaveFailed(reason: String) {
        analytics.logEventWithParams(
            "pt_location_settings_save_failed",
            "reason" to reason
        )
    }

    fun settingsSaveFailed(reason: String) {
        analytics.logEventWithParams(
            "pt_settings_save_failed",
            "setting" to "privacy",
            "reason" to reason
        )
    }
}
