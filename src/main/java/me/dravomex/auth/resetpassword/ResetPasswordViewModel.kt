/*
 * Holds the reset-password form as observable data and sends the request through AuthRepository.
 * The email value drives resetButtonEnabled. resetPassword sets loading and passes the result to
 * ResetPasswordErrorHandler or ResetPasswordResponseHandler, which update errorMessage, loading
 * and events. One subscription is kept at a time: a new request disposes the previous one, and
 * onCleared disposes it as well.
 */
package me.dravomex.auth.resetpassword

import alert.support.EmailValidator
import com.badoo.reaktive.disposable.Disposable
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import authdata.AuthRepository
import com.badoo.reaktive.single.subscribe
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import me.dravomex.network.model.ResetPasswordRequest
import dev.icerock.moko.resources.desc.StringDesc
import viewmodel.BaseViewModel

class ResetPasswordViewModel(
    private val authService: AuthRepository,
    logger: Logger2
) : BaseViewModel(logger) {
    override val tag: String = "ResetPasswordViewModel"

    @JvmField val email = MutableObservableData<String?>(null)
    @JvmField val errorMessage = MutableObservableData<StringDesc?>(null)
    @JvmField val loading = MutableObservableData(false)

    @JvmField val errorMessageState: ObservableData<StringDesc?> = errorMessage
    /**
     * True only for a non-empty email that EmailValidator accepts, so a null or empty email gives
     * false.
     */
    val resetButtonEnabled = email.map {
        !it.isNullOrEmpty() && EmailValidator.isValid(it)
    }

    val events: EventsDispatcher<ResetPasswordView> =
        EventsDispatcher(createExecutorOnMainLooper())

    private var disposable: Disposable? = null

    /**
     * Sends the reset request for the typed email; the handlers clear loading and report back.
     */
    fun resetPassword() {
        // With no email set, the call returns before loading is touched.
        val email = email.value ?: return
        loading.setValue(true)
        // Disposing first means a repeated call drops the earlier request, so only the latest
        // result reaches the handlers.
        disposable?.dispose()
        disposable = authService.resetPassword(ResetPasswordRequest(email))
            .singleSubscribeComputationObserveMain()
            .subscribe(onError = ResetPasswordErrorHandler(this), onSuccess = ResetPasswordResponseHandler(this, email))
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    interface ResetPasswordView {
        fun showMessage(message: StringDesc)
        fun finish()
    }
}
