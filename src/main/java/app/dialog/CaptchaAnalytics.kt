/*
 * Logs one fixed analytics event, with no parameters, for each captcha stage: shown, succeeded or
 * failed.
 */
package app.dialog

import analytics.core.AnalyticsService

class CaptchaAnalytics(val analytics: AnalyticsService) {

    fun onCaptchaFailed() {
        analytics.logEvent("pt_captcha_failed")
    }

    fun onCaptchaSuccess() {
        analytics.logEvent("pt_captcha_success")
    }

    fun onCaptchaShown() {
        analytics.logEvent("pt_captcha_shown")
    }
}
