/*
 * Holds the log-in form's fields and error texts, validates them in login, builds a LoginRequest
 * with registration and referrer data, and sends it off the main thread. The reply or failure
 * clears the loading flag, then either fires the logged-in event, sets an inline message or
 * dispatches an error event. Screens observe the exposed data and implement LoginViewModelEvents
 * to receive navigation and error events.
 */
package me.dravomex.auth.login

import alert.support.EmailValidator
import app.dialog.CaptchaAnalytics
import app.icons.StringIds
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.observable.map
import authdata.AuthRepository
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.Platform
import me.dravomex.auth.RegistrationManager
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.LoginRequest
import app.core2.AppState
import viewmodel.BaseViewModel

/**
 * Log-in form: checks the fields, sends the log-in request and reports the outcome to the screen.
 */
class LoginViewModel(
    fillInEmail: String?,
    private val authRepository: AuthRepository,
    private val analytics: LoginAnalytics,
    private val captchaAnalytics: CaptchaAnalytics,
    private val registrationManager: RegistrationManager,
    logger: Logger2
) : BaseViewModel(logger) {
    public override val tag: String = "LoginViewModel"

    /**
     * Starts with the e-mail passed in, or null, so the form can open prefilled.
     */
    @JvmField val email = MutableObservableData<String?>(fillInEmail)
    @JvmField val password = MutableObservableData<String?>(null)
    @JvmField val emailError = MutableObservableData<StringDesc?>(null)
    @JvmField val passwordError = MutableObservableData<StringDesc?>(null)
    @JvmField val loginMessage = MutableObservableData<StringDesc?>(null)
    /**
     * True exactly while loginMessage holds a message.
     */
    @JvmField val isLoginMessageVisible: ObservableData<Boolean> = loginMessage.map { it != null }
    private val loading = MutableObservableData(false)
    /**
     * False while a request runs; comparing with true also treats a null loading value as enabled.
     */
    @JvmField val isFormEnabled: ObservableData<Boolean> = loading.map { it != true }

    /**
     * Events are delivered on the main looper, whichever thread dispatches them.
     */
    val events = EventsDispatcher<LoginViewModelEvents>(createExecutorOnMainLooper())
    private var disposable: Disposable? = null

    fun onRegisterButtonClicked() {
        events.dispatchEvent { openRegister() }
    }

    fun onResetPasswordClicked() {
        events.dispatchEvent { openResetPassword() }
    }

    /**
     * The e-mail is checked and sent trimmed, and both fields are validated before returning, so
     * both error texts update together; an empty e-mail with a set password shows only the e-mail
     * error.
     */
    fun login(captcha: String?) {
        val email = email.value?.trim()
        val password = password.value
        // A field that now passes clears its earlier error here.
        emailError.setValue(if (email.isNullOrEmpty() || !EmailValidator.isValid(email)) StringResolver.resource(StringIds.invalidEmail) else null)
        passwordError.setValue(if (password.isNullOrEmpty()) StringResolver.resource(StringIds.wrongPassword) else null)
        if (emailError.value != null || passwordError.value != null) {
            analytics.trackFailure(LoginAnalytics.LoginFailure.ValidationError)
            return
        }
        val request = LoginRequest(
            email = email,
            password = password,
            registrationToken = authRepository.authManager.getRegistrationToken(),
            platform = Platform.Android.apiName,
            version = AppState.sessionCount,
            captcha = captcha,
            androidInstallReferrer = registrationManager.loadInstallReferrer(),
            iosAttributionToken = registrationManager.loadIosAttributionToken(),
            iosAttributionDetails = registrationManager.loadIosAttributionDetails()
        )
        loading.setValue(true)
        loginMessage.setValue(null)
        // A login still in flight is disposed before the new one starts, so only the latest reply
        // reaches the callbacks.
        disposable?.dispose()
        disposable = authRepository.login(request)
            .singleSubscribeComputationObserveMain()
            .subscribe(onError = ::onLoginError, onSuccess = ::onLoginResponse)
    }

    /**
     * A captcha token reruns the whole login with it, validation included.
     */
    fun onCaptchaResultReceived(token: String) {
        captchaAnalytics.onCaptchaSuccess()
        login(token)
    }

    /**
     * Only records analytics; loading is untouched because no request was sent.
     */
    fun onCaptchaVerificationFailed() {
        captchaAnalytics.onCaptchaFailed()
        analytics.trackFailure(LoginAnalytics.LoginFailure.ClientCaptchaFailed)
    }

    private fun onLoginResponse(response: AuthResponse) {
        loading.setValue(false)
        if (response.isSuccess) {
            analytics.trackLogin(LoginAnalytics.Method.Email)
            registrationManager.updateRegistrationToken(authRepository.authManager.getRegistrationToken())
            events.dispatchEvent { setLoggedIn(true) }
        } else {
            analytics.trackFailure(LoginAnalytics.LoginFailure.ServerError)
            loginMessage.setValue(response.message?.let { StringResolver.raw(it) } ?: StringResolver.resource(StringIds.errorGeneric))
        }
    }

    private fun onLoginError(error: Throwable) {
        logger.error(tag, "Login failed", error)
        loading.setValue(false)
        analytics.trackFailure(LoginAnalytics.LoginFailure.ServerError)
        events.dispatchEvent { showError(StringResolver.resource(StringIds.errorGeneric)) }
    }

    /**
     * Disposing drops a pending reply, so its callbacks do not run after the view model is
     * cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    interface LoginViewModelEvents {
        fun showError(error: StringDesc)
        fun openRegister()
        fun openResetPassword()
        fun setLoggedIn(loggedIn: Boolean)
        fun showCaptcha(siteKey: String)
    }
}
