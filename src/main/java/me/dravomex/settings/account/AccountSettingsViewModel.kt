package me.dravomex.settings.account

import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import emptystate.update
import livedata.toStateLiveData
import app.logging.Logger2
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.AccountInfoResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.repository.StatefulData
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.icons.StringIds

class AccountSettingsViewModel(
    private val profileManager: ProfileManager,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel(authManager, logger) {

    override val logTag: String = "AccountSettingsViewModel"

    override val refreshable = true

    val events = EventsDispatcher<AccountSettingsEvents>(h3.p0_2.c())

    /**
     * Holds its initial value until a load succeeds; openEditEmail passes whatever it holds at
     * click time.
     */
    internal val emailState = MutableObservableData("")

    internal val progressState = MutableObservableData(false)

    private val responseState: y0.a_2<StatefulData<AccountInfoResponse>> = y0.b_2(StatefulData.Initial)

    // Loading starts on subscription as long as nothing has been requested yet.
    var observableResponse: ObservableData<StatefulData<AccountInfoResponse>> = u0.q_2.b(
        u0.v_2({
            if (responseState.value is StatefulData.Initial) {
                loadAccountInfo()
            }
        }, u0.s1_2.a(responseState)),
        ::onDataStateChanged
    ).toStateLiveData()

    private var disposable: s0.b_2? = null

    override fun isEmpty(data: Any?): Boolean {
        // Null data and data without accountInfo both count as empty.
        val accountInfoResponse = data as AccountInfoResponse?
        return accountInfoResponse?.accountInfo == null
    }

    override fun onAuthStateChanged() {
        loadAccountInfo()
    }

    override fun onAuthenticationRequiredMainButtonClicked() {
        // Delivered to the bound fragment, which navigates to the auth screen.
        events.dispatchEvent {
            this.requireAuthentication()
        }
    }

    override fun onDataLoaded(data: Any?) {
        // Any other type throws ClassCastException here.
        data as AccountInfoResponse
        emailState.emitValue(data.accountInfo.email)
    }

    override fun onEmptyResponseAction() {
        loadAccountInfo()
    }

    override fun onRetry() {
        loadAccountInfo()
    }

    override fun onAuthRequired() {
        // The same empty screen is reused; only its text differs between the auth-required and
        // empty cases.
        emptyScreenViewModel.update(
            message = StringResolver.resource(StringIds.authRequiredMessage),
            buttonText = StringResolver.resource(StringIds.authRequiredAction)
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.update(
            message = StringResolver.resource(StringIds.emptyStateMessage),
            buttonText = StringResolver.resource(StringIds.emptyStateAction)
        )
    }

    override fun onCleared() {
        // Disposed before super so an in-flight load no longer updates state once cleared.
        disposable?.dispose()
        super.onCleared()
    }

    fun loadAccountInfo() {
        // Cancelling the previous load first means only the latest request writes responseState,
        // since loads start from onStart, auth changes, retries and the empty-state action.
        disposable?.dispose()
        disposable = responseState.updateBy(profileManager.repository(0).loadAccountInfo())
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
            openEditEmail(emailState.getValue())
        }
    }

    interface AccountSettingsEvents {
        fun showDeleteAccount()
        fun openEditEmail(email: String)
        fun openResetPassword()
        fun requireAuthentication()
    }

}
