/*
 * Validates the registration form held in FormState, builds a RegisterRequest from it and sends it
 * through the auth repository, reporting each outcome to analytics and to the screen. The screen
 * writes the fields into formState, then calls register, either directly or through
 * onCaptchaResultReceived with a token. It watches loading and formState.error, and receives the
 * Events dispatched on the main looper. Only one request is followed at a time, because each call
 * to register disposes the previous subscription. Server answers are split three ways in
 * onRegisterResponse, while transport failures go to onRegisterError instead.
 */
package me.dravomex.auth.register

import alert.support.DialogDefinition
import alert.support.EmailValidator
import app.core2.AppState
import app.dialog.CaptchaAnalytics
import app.icons.StringIds
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.StringResolver
import app.registration.RegistrationAnalytics
import authdata.AuthRepository
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.Platform
import me.dravomex.auth.RegistrationManager
import me.dravomex.auth.login.LoginAnalytics
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.LocationItem
import me.dravomex.network.model.RegisterRequest
import me.dravomex.utils.TextHelper
import viewmodel.BaseViewModel

/**
 * Registration form: checks the fields, sends the registration and reports the outcome to the screen.
 * An address that is already registered sends the user to log in with it.
 */
class RegisterViewModel(
    private val authService: AuthRepository,
    private val registrationAnalytics: RegistrationAnalytics,
    private val loginAnalytics: LoginAnalytics,
    private val captchaAnalytics: CaptchaAnalytics,
    logger: Logger2,
    private val textHelper: TextHelper,
    private val registrationManager: RegistrationManager
) : BaseViewModel(logger) {
    override val tag: String = "RegisterViewModel"

    val formState = FormState()
    val events = EventsDispatcher<Events>(createExecutorOnMainLooper())
    /**
     * True from the moment a validated request is sent until one of the two result handlers runs;
     * a form that fails validation never sets it.
     */
    @JvmField val loading = MutableObservableData(false)
    /**
     * The subscription of the request in flight, replaced by every sent request and disposed in
     * onCleared so that no answer reaches a cleared view model.
     */
    private var disposable: Disposable? = null

    /** The typed fields and the picked location; a new country clears state and city, a new state the city. */
    class FormState {
        @JvmField val email = MutableObservableData<String?>(null)
        @JvmField val password = MutableObservableData<String?>(null)
        @JvmField val username = MutableObservableData<String?>(null)
        @JvmField val level = MutableObservableData<String?>(null)
        @JvmField val welsaLix = MutableObservableData<String?>(null)
        @JvmField val country = MutableObservableData<LocationItem?>(null)
        @JvmField val state = MutableObservableData<LocationItem?>(null)
        @JvmField val city = MutableObservableData<LocationItem?>(null)
        @JvmField val error = MutableObservableData<StringDesc?>(null)

        /**
         * Clearing the dependent picks keeps a state or city of the previous country from being
         * sent with the new country's id in the request.
         */
        fun selectCountry(item: LocationItem) {
            country.setValue(item)
            state.setValue(null)
            city.setValue(null)
        }

        fun selectState(item: LocationItem) {
            state.setValue(item)
            city.setValue(null)
        }

        fun selectCity(item: LocationItem) {
            city.setValue(item)
        }
    }

    fun onCountryClicked() {
        events.dispatchEvent { showCountryPicker() }
    }

    fun onStateClicked() {
        // Without a picked country there is nothing to list states for, so the click is ignored
        // rather than dispatched.
        val country = formState.country.value ?: return
        events.dispatchEvent { onStateSelected(country) }
    }

    fun onCityClicked() {
        val country = formState.country.value ?: return
        // The city picker needs both parents; a missing country or state makes the click a no-op.
        val state = formState.state.value ?: return
        events.dispatchEvent { showCityPicker(country, state) }
    }

    fun register(captcha: String?) {
        val email = formState.email.value?.trim()
        val password = formState.password.value
        val username = formState.username.value?.trim()
        val level = formState.level.value?.trim()?.toIntOrNull()
        // Whitespace is stripped first, and an all-blank value becomes null, so this optional
        // field skips its check and is sent as null.
        val welsaLix = formState.welsaLix.value?.let { textHelper.stripWhitespace(it) }?.takeIf { it.isNotEmpty() }
        val error = when {
            email.isNullOrEmpty() || !EmailValidator.isValid(email) -> StringIds.invalidEmail
            password.isNullOrEmpty() -> StringIds.wrongPassword
            username.isNullOrEmpty() -> StringIds.usernameRequired
            level == null || level !in 1..50 -> StringIds.invalidLevel
            welsaLix != null && !textHelper.isValidWelsaLix(welsaLix) -> StringIds.invalidWelsaLix
            else -> null
        }
        // A valid attempt writes null here, which clears an earlier message before the request is
        // sent.
        formState.error.setValue(error?.let { StringResolver.resource(it) })
        if (error != null) {
            registrationAnalytics.onError(RegistrationAnalytics.RegistrationError.ValidationError)
            return
        }
        // Unpicked locations are sent as id 0. The level is non-null here because the null case
        // returned above.
        val request = RegisterRequest(
            email = email,
            password = password,
            username = username,
            level = level!!,
            welsaLix = welsaLix,
            country = formState.country.value?.id ?: 0,
            state = formState.state.value?.id ?: 0,
            city = formState.city.value?.id ?: 0,
            registrationToken = authService.authManager.getRegistrationToken(),
            platform = Platform.Android.apiName,
            version = AppState.sessionCount,
            captcha = captcha,
            androidInstallReferrer = registrationManager.loadInstallReferrer(),
            iosAttributionToken = registrationManager.loadIosAttributionToken(),
            iosAttributionDetails = registrationManager.loadIosAttributionDetails()
        )
        loading.setValue(true)
        // Disposing first means a second tap drops the first request's answer, so only the latest
        // answer resets loading or navigates.
        disposable?.dispose()
        // The request runs off the main thread and its result is observed on it. The email is
        // non-null here because validation returned on a null or empty value.
        disposable = authService.register(request)
            .singleSubscribeComputationObserveMain()
            .subscribe(onError = ::onRegisterError, onSuccess = { onRegisterResponse(it, email!!) })
    }

    fun onCaptchaResultReceived(token: String) {
        captchaAnalytics.onCaptchaSuccess()
        // The token goes through the full register path, so the form is validated again before it
        // is sent.
        register(token)
    }

    fun onCaptchaVerificationFailed() {
        // Unlike a received token, a failure sends no request and leaves loading untouched.
        captchaAnalytics.onCaptchaFailed()
        registrationAnalytics.onError(RegistrationAnalytics.RegistrationError.ClientCaptchaFailedError)
    }

    private fun onRegisterResponse(response: AuthResponse, email: String) {
        // Reset before branching, so every server answer ends the loading state whatever its
        // result.
        loading.setValue(false)
        when {
            response.isSuccess -> {
                loginAnalytics.trackLogin(LoginAnalytics.Method.Register)
                registrationManager.updateRegistrationToken(authService.authManager.getRegistrationToken())
                // The host closes the auth screen on this call, as it does after a log-in.
                events.dispatchEvent { setLoading(false) }
            }
            // 2: the address already has an account, so the user is sent to log in with it.
            response.resultCode == 2 -> {
                registrationAnalytics.onError(RegistrationAnalytics.RegistrationError.AlreadyRegisteredError)
                events.dispatchEvent { navigateToLogin(email) }
            }
            else -> {
                registrationAnalytics.onError(RegistrationAnalytics.RegistrationError.ServerError2)
                // A server message is shown as given; only when it is absent does the generic
                // error appear. Both stay inline in the form, unlike transport failures.
                formState.error.setValue(response.message?.let { StringResolver.raw(it) } ?: StringResolver.resource(StringIds.errorGeneric))
            }
        }
    }

    private fun onRegisterError(error: Throwable) {
        // Transport or parsing failures are logged and then surfaced as a one-off showError event
        // rather than in formState.error.
        logger.error(tag, "Register failed", error)
        loading.setValue(false)
        registrationAnalytics.onError(RegistrationAnalytics.RegistrationError.ServerError2)
        events.dispatchEvent { showError(StringResolver.resource(StringIds.errorGeneric)) }
    }

    override fun onCleared() {
        // Stops delivery of an unfinished request's answer once the screen is gone.
        disposable?.dispose()
        super.onCleared()
    }

    /**
     * Implemented by the host screen; dispatchEvent runs these calls on the main looper.
     */
    interface Events {
        fun showCityPicker(country: LocationItem, state: LocationItem)
        fun showCaptcha(siteKey: String)
        fun showCountryPicker()
        fun onStateSelected(country: LocationItem)
        fun setLoading(loading: Boolean)
        fun navigateToLogin(registrantEmail: String)
        fun showError(error: StringDesc)
        fun showDialog(error: DialogDefinition)
    }
}
