/*
 * Drives an account email change: it holds the email and password fields with their inline error
 * texts, and derives from them whether the save button is enabled. On save it calls
 * profileManager.changeEmail and turns the reply into a field error, a message, or a success
 * message followed by finish. Those one-off actions reach the view through the events dispatcher
 * on the main thread. A saving flag is set for the whole request, and the subscription is kept so
 * onCleared can dispose it.
 */
package me.dravomex.settings.account.edit_email

import app.util.errorCategory
import app.navigation.SettingsAnalytics
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mediatorOf
import dev.icerock.moko.mvvm.livedata.postValue
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.doOnBeforeFinally
import com.badoo.reaktive.single.subscribe
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.desc
import app.logging.Logger2
import me.dravomex.profile.ProfileManager
import app.icons.StringIds
import text.UiText
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import viewmodel.BaseViewModel
import me.dravomex.extensions.singleOnMainThread

class EditEmailViewModel(
    private val profileManager: ProfileManager,
    private val analytics: SettingsAnalytics,
    initialEmail: String,
    logger: Logger2,
) : BaseViewModel(logger) {
    override val tag = "EditEmailViewModel"

    /**
     * Events are run on the main looper, so ViewEvents callbacks may touch views directly.
     */
    val events = EventsDispatcher<ViewEvents>(mainThreadExecutor())

    val email = MutableLiveData(initialEmail)
    val emailError = MutableLiveData<UiText?>(null)
    /**
     * Turns true as soon as an error text is set, and false again when a save clears it.
     */
    val displayEmailError = emailError.map { it != null }

    val password = MutableLiveData<String?>(null)
    val passwordError = MutableLiveData<UiText?>(null)
    val displayPasswordError = passwordError.map { it != null }

    val saving = MutableLiveData(false)
    val enableSaveButton = mediatorOf(email, password, saving) { email, password, saving ->
        !email.isNullOrEmpty() && !password.isNullOrEmpty() && !saving
    }

    /**
     * Each click replaces this with the newest subscription.
     */
    var saveDisposable: Disposable? = null

    fun onSaveButtonClicked() {
        // A null password is sent as an empty string.
        saveDisposable = profileManager.changeEmail(email.value, password.value.orEmpty())
            // The call runs off the main thread and its answer comes back after the cleared errors
            // posted below, so they can't clear the answer's error.
            .singleOnMainThread()
            .doOnBeforeSubscribe {
                // Setting saving to true at subscribe time turns the save button off right away.
                saving.postValue(true)
                passwordError.postValue(null)
                emailError.postValue(null)
            }
            .doOnBeforeFinally {
                // This runs on success, on error and on dispose, so saving always returns to
                // false.
                saving.postValue(false)
            }
            .subscribe(
                onError = {
                    analytics.emailChangeFailed(errorCategory(it))
                    events.dispatchEvent {
                        // A failed call, as opposed to a failed result, always gets the generic
                        // message.
                        showMessage(StringResolver.resource(StringIds.somethingWentWrong))
                    }
                },
                onSuccess = {
                    if (it.isSuccess) {
                        analytics.analytics.logEventWithParams("pt_email_changed", Pair("setting", "account"))
                        events.dispatchEvent {
                            showMessage(StringResolver.resource(StringIds.emailChanged))
                            // finish runs after showMessage within the same event.
                            finish()
                        }
                    } else if (it.resultCode == 1) {
                        // Codes 1 and 2 become inline field errors, and any other code falls
                        // through to the message branches.
                        emailError.value = StringResolver.resource(StringIds.invalidEmail)
                        analytics.handleError(SettingsAnalytics.SettingsError.EmailError)
                    } else if (it.resultCode == 2) {
                        passwordError.value = StringResolver.resource(StringIds.wrongPassword)
                        analytics.handleError(SettingsAnalytics.SettingsError.PasswordError)
                    } else if (it.message != null) {
                        events.dispatchEvent {
                            // The server's own text is shown unchanged.
                            showMessage(it.message.desc())
                        }
                        analytics.handleError(SettingsAnalytics.SettingsError.ServerErrorWithMessage)
                    } else {
                        events.dispatchEvent {
                            showMessage(StringResolver.resource(StringIds.somethingWentWrong))
                        }
                        analytics.handleError(SettingsAnalytics.SettingsError.ServerError)
                    }
                },
            )
    }

    override fun onCleared() {
        // Disposing here stops callbacks from arriving after the view model is cleared.
        saveDisposable?.dispose()

        super.onCleared()
    }

    interface ViewEvents {
        fun finish()
        fun showMessage(message: UiText)
    }
}
