/*
 * Sends login analytics to several back ends. A successful login goes to the Firebase logger and
 * the Flurry logger, and to the event sender when the current app has a matching event token. A
 * failure goes to AnalyticsService as pt_login_failed with a reason string.
 */
package me.dravomex.auth.login

import analytics.core.AnalyticsService
import app.core2.AppState
import firebase.analytics.FirebaseAnalyticsLogger
import me.dravomex.app.App
import me.dravomex.app.Platform
import analytics2.FlurryAnalytics
import events.EventSender as EventTracker

class LoginAnalytics(
    private val firebaseAnalytics: FirebaseAnalyticsLogger,
    private val flurryAnalytics: FlurryAnalytics,
    private val eventSender: EventTracker,
    private val eventLogger: AnalyticsService
) {

    /**
     * value is the string sent as the "method" parameter.
     */
    enum class Method(val value: String) {
        Email("email"),
        Register("register")
    }

    /**
     * reason is the string trackFailure passes on to trackLoginFailed.
     */
    sealed class LoginFailure(val reason: String) {
        object ValidationError : LoginFailure("validation_error")
        object ServerError : LoginFailure("server_error")
        object ServerCaptchaFailed : LoginFailure("server_error_captcha_failed")
        object ClientCaptchaFailed : LoginFailure("client_captcha_failed")
    }

    fun trackFailure(failure: LoginFailure) {
        trackLoginFailed(failure.reason)
    }

    fun trackLoginFailed(reason: String) {
        // The method is always reported as email, whatever caused the failure.
        eventLogger.logEventWithParams("pt_login_failed",
            "method" to Method.Email.value,
            "reason" to reason
        )
    }

    fun trackLogin(method: Method) {
        firebaseAnalytics.logEventWithParams(
            "login",
            "method" to method.value
        )
        
        flurryAnalytics.logEventWithParams("Flurry.Login", "method" to method.value)

        val platform = AppState.currentApp to Platform.Android
        // Matching on the pair of current app and platform picks an event token; any app without a
        // case yields null.
        val androidEvent = when(platform) {
            App.PokeZone to Platform.Android, App.PokeZone to Platform.IOS -> "by3e1s"
            App.PokeBattle to Platform.Android -> "nvuhig"
            App.PokeBattle to Platform.IOS -> "i4sdmg"
            App.PokeRaid to Platform.Android, App.PokeRaid to Platform.IOS -> "gv9pu4"
            App.PokeMate to Platform.Android, App.PokeMate to Platform.IOS -> "vcwqw5"
            App.PriveZo to Platform.Android, App.PriveZo to Platform.IOS -> "ooyhhh"
            else -> null
        }

        // Sent only when a token matched.
        androidEvent?.let { eventSender.trackEvent(it) }
    }
}
