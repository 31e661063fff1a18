/*
 * Shows the account-creation step of PvP onboarding. It builds its view model from the shared auth
 * manager and a build-dependent logger, then binds itself as the receiver of that model's events.
 * It passes account-created and cancel events on to the hosting context through
 * CreateAccountListener. If the user is already logged in when the view is created, it dispatches
 * the account-created event right away.
 */
package app.pvp.onboarding

import alert.support.AndroidLogger
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.core2.AppState
import app.databinding.CreateAccountBindingBase
import app.logging.LogDispatcher
import app.ui2.BaseBindingFragment
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.showdown.onboarding.PvpShowdownOnboardingCreateAccountViewModel
import me.pokemate.R

class PvpCreateAccountFragment :
    BaseBindingFragment<PvpShowdownOnboardingCreateAccountViewModel, CreateAccountBindingBase>(),
    PvpShowdownOnboardingCreateAccountViewModel.Events {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_showdown_onboarding_create_account
    override fun getViewModelClass(): Class<PvpShowdownOnboardingCreateAccountViewModel> =
        PvpShowdownOnboardingCreateAccountViewModel::class.java

    override fun createViewModel(): PvpShowdownOnboardingCreateAccountViewModel {
        val authManager = AuthModule.authManager
        // Debug builds log to the Android logger plus a Crashlytics dispatcher. Other builds log
        // to Crashlytics alone.
        val logger = if (AppState.isDebug) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        return PvpShowdownOnboardingCreateAccountViewModel(authManager, logger)
    }

    override fun onViewModelReady() {
        // Registers this fragment as both lifecycle owner and listener, so dispatched events reach
        // onAccountCreated and onCancel.
        viewModel.events.bind(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.authManager.isLoggedIn()) {
            // Goes through the events dispatcher rather than calling onAccountCreated directly, so
            // it is delivered the same way as events from the view model.
            viewModel.events.dispatchEvent { onAccountCreated() }
        }
    }

    override fun onAccountCreated() {
        interactionListener?.onAccountCreated()
    }

    override fun onCancel() {
        interactionListener?.onCancel()
    }

    private val interactionListener: CreateAccountListener?
        get() = if (isAdded) context as CreateAccountListener else null

    interface CreateAccountListener {
        fun onAccountCreated()

        fun onCancel()
    }
}
