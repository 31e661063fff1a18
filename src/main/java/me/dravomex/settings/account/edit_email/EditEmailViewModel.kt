package me.dravomex.settings.account.edit_email

import app.util.errorCategory
import app.navigation.SettingsAnalytics
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mediatorOf
import app.disposables.Disposable
import app.logging.Logger2
import me.dravomex.profile.ProfileManager
import app.icons.StringIds
import text.UiText
import text.rawText
import text.resourceText
import threading.mainThreadExecutor
import viewmodel.BaseViewModel

class EditEmailViewModel(
    private val profileManager: ProfileManager,
    private val analytics: SettingsAnalytics,
    initialEmail: String,
    logger: Logger2,
) : BaseViewModel(logger) {
    override val tag = "EditEmailViewModel"

    val events = EventsDispatcher<ViewEvents>(mainThreadExecutor())

    val email = MutableLiveData(initialEmail)
    val emailError = MutableLiveData<UiText?>(null)
    val displayEmailError = emailError.map { it != null }

    val password = MutableLiveData<String?>(null)
    val passwordError = MutableLiveData<UiText?>(null)
    val displayPasswordError = passwordError.map { it != null }

    val saving = MutableLiveData(false)
    /**
     * The button stays disabled while a request is in flight, so a second change cannot start
     * until the first finishes.
     */
    val enableSaveButton = mediatorOf(email, password, saving) { email, password, saving ->
        !email.isNullOrEmpty() && !password.isNullOrEmpty() && !saving
    }

    private var saveDisposable: Disposable? = null

    fun onSaveButtonClicked() {
        // A null password is sent as an empty string. The button check keeps this from happening
        // through the button.
        saveDisposable = profileManager.changeEmail(email.value, password.value.orEmpty())
            .doOnSubscribe {
                // Errors from the previous attempt are cleared when the request starts, so they
                // never show beside the new result.
                saving.postValue(true)
                passwordError.postValue(null)
                emailError.postValue(null)
            }
            .doFinally {
                // This runs on both success and error, so saving is reset and the button
                // re-enabled either way.
                saving.postValue(false)
            }
            .subscribe(
                onError = {
                    analytics.trackError(errorCategory(it))
                    events.dispatchEvent {
                        showMessage(resourceText(StringIds.somethingWentWrong))
                    }
                },
                onSuccess = {
                    if (it.success) {
                        analytics.tracker.logEvent("pt_email_changed", Pair("setting", "account"))
                        events.dispatchEvent {
                            showMessage(resourceText(StringIds.emailChanged))
                            finish()
                        }
                    } else if (it.errorCode == 1) {
                        emailError.value = resourceText(StringIds.invalidEmail)
                        analytics.trackEmailChangeFailure(SettingsAnalytics.EmailChangeFailure.InvalidEmail)
                    } else if (it.errorCode == 2) {
                        passwordError.value = resourceText(StringIds.wrongPassword)
                        analytics.trackEmailChangeFailure(SettingsAnalytics.EmailChangeFailure.InvalidPassword)
                    } else if (it.message != null) {
                        events.dispatchEvent {
                            showMessage(rawText(it.message))
                        }
                        analytics.trackEmailChangeFailure(SettingsAnalytics.EmailChangeFailure.ServerMessage)
                    } else {
                        events.dispatchEvent {
                            showMessage(resourceText(StringIds.somethingWentWrong))
                        }
                        analytics.trackEmailChangeFailure(SettingsAnalytics.EmailChangeFailure.Unknown)
                    }
                },
            )
    }

    override fun onCleared() {
        // Disposing stops result callbacks from touching state after the view model is cleared.
        saveDisposable?.dispose()

        super.onCleared()
    }

    interface ViewEvents {
        fun finish()
        fun showMessage(message: UiText)
    }
}
