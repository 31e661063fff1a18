/*
 * Loads the signed-in account's info through the profile manager's repository and exposes it as
 * observable state, with the email and a flag set once data arrives. Every load goes through
 * loadAccountInfo, which keeps one Disposable so a new request replaces the previous one. Results
 * land in responseState, and observableResponse runs onStatefulDataChanged on each value before
 * the view sees it. User actions become AccountSettingsEvents run on the main looper, and the base
 * class calls the on* hooks for auth changes, empty data and retries.
 */
package me.dravomex.settings.account

import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import recognition.toStateLiveData
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.state.AtomicObservableValue
import app.state.ObservableValue
import app.logging.Logger2
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.AccountInfoResponse
import me.dravomex.profile.ProfileManager
import app.resource.Resource
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.icons.StringIds

class AccountSettingsViewModel(
    private val profileManager: ProfileManager,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<AccountInfoResponse>(authManager, logger) {

    override val tag: String = "AccountSettingsViewModel"

    val refreshable = true

    override fun isAuthRequired() = true

    /**
     * Listener calls are executed on the main thread, so the fragment can touch views and
     * navigation directly.
     */
    val events = EventsDispatcher<AccountSettingsEvents>(createExecutorOnMainLooper())

    val emailState = MutableObservableData("")

    val progressState = MutableObservableData(false)

    /**
     * ResourceEmpty here is what the subscribe hook below checks to decide whether a first load is
     * still needed.
     */
    private val responseState: ObservableValue<Resource<AccountInfoResponse>> = AtomicObservableValue(Resource.ResourceEmpty)

    // Loading starts on subscription as long as nothing has been requested yet.
    var observableResponse: ObservableData<Resource<AccountInfoResponse>> =
        responseState.doOnBeforeSubscribe {
            if (responseState.value is Resource.ResourceEmpty) {
                loadAccountInfo()
            }
        }.doOnBeforeNext(
        ::onStatefulDataChanged
    ).toStateLiveData()

    private var disposable: Disposable? = null

    override fun isEmptyResponse(data: AccountInfoResponse): Boolean {
        // Casting to a nullable type lets a null response count as empty instead of failing on the
        // property access.
        val accountInfoResponse = data as AccountInfoResponse?
        return accountInfoResponse?.accountInfo == null
    }

    override fun onAuthStateChanged() {
        // Auth changes, the empty-screen action and retry all restart this same load.
        loadAccountInfo()
    }

    override fun onSignInClicked() {
        events.dispatchEvent {
            this.requireAuthentication()
        }
    }

    override fun onDataLoaded(data: AccountInfoResponse) {
        data as AccountInfoResponse
        // Both the edit-email and reset-password events later read this value.
        emailState.value = data.accountInfo.email
        // The reset-password row and the delete button (the binding shows both while this is
        // on) are offered once the account is known.
        progressState.value = true
    }

    override fun onEmptyResponseAction() {
        loadAccountInfo()
    }

    override fun onRetry() {
        loadAccountInfo()
    }

    override fun onAuthRequired() {
        // The auth-required and empty states share one empty screen and differ only in header text
        // and button title.
        emptyScreenViewModel.show(
            headerMessage = StringResolver.resource(StringIds.authRequiredMessage),
            mainButtonTitle = StringResolver.resource(StringIds.authRequiredAction)
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerMessage = StringResolver.resource(StringIds.emptyStateMessage),
            mainButtonTitle = StringResolver.resource(StringIds.emptyStateAction)
        )
    }

    override fun onCleared() {
        // Drops an unfinished load before the base class clears the rest.
        disposable?.dispose()
        super.onCleared()
    }

    fun loadAccountInfo() {
        disposable?.dispose()
        // Disposing first keeps only the newest subscription; the Disposable from updateBy is
        // stored so the next call or onCleared can cancel it.
        disposable = responseState.updateBy(profileManager.getRepository(0).loadAccountInfo())
    }

    fun onDeleteAccountClicked() {
        events.dispatchEvent {
            showDeleteAccount()
        }
    }

    fun onResetPasswordClicked() {
        events.dispatchEvent {
            openResetPassword()
        }
    }

    fun onEditEmailClicked() {
        events.dispatchEvent {
            // Before the account has loaded, this sends the initial empty email.
            openEditEmail(emailState.value!!)
        }
    }

    /**
     * AccountSettingsFragment implements these and receives them through events.
     */
    interface AccountSettingsEvents {
        fun showDeleteAccount()
        fun openEditEmail(email: String)
        fun openResetPassword()
        fun requireAuthentication()
    }

}
