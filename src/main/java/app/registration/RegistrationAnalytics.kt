/*
 * Reports failed email registrations. onError turns a RegistrationError into its fixed code, and
 * logRegisterFailure sends a pt_register_failed event with method email and that reason to
 * metricsLogger, then to analyticsTracker.
 */
package app.registration

import analytics.core.AnalyticsService
import analytics2.FlurryAnalytics
import events.EventSender as TrackingService
import firebase.analytics.FirebaseAnalyticsLogger

class RegistrationAnalytics(
    val firebaseAnalytics: FirebaseAnalyticsLogger,
    val analyticsTracker: FlurryAnalytics,
    val trackingService: TrackingService,
    val metricsLogger: AnalyticsService
) {
    /**
     * Each object carries the exact reason string sent in the event; ServerError2 sends
     * server_error.
     */
    sealed class RegistrationError(val code: String) {
        object ValidationError : RegistrationError("validation_error")
        object ServerError2 : RegistrationError("server_error")
        object ServerCaptchaFailedError : RegistrationError("server_error_captcha_failed")
        object ClientCaptchaFailedError : RegistrationError("client_captcha_failed")
        object AlreadyRegisteredError : RegistrationError("already_registered")
    }

    fun onError(error: RegistrationError) {
        logRegisterFailure(error.code)
    }

    /**
     * Accepts any reason string, not only the sealed codes, and sends the same event name and
     * parameters to both loggers.
     */
    fun logRegisterFailure(reason: String) {
        metricsLogger.logEventWithParams("pt_register_failed", "method" to "email", "reason" to reason)
        analyticsTracker.logEventWithParams("pt_register_failed", "method" to "email", "reason" to reason)
    }
}
