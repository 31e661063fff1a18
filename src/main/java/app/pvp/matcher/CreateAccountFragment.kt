/*
 * Fragment for the account-creation onboarding step. It builds a view model from the auth manager
 * and a build-dependent logger, and binds the view model's events dispatcher with itself as
 * listener. Both resulting events are forwarded to the parent fragment as a CreateAccountListener.
 */
package app.pvp.matcher

import androidx.annotation.LayoutRes
import app.databinding.FragmentPvpMatcherOnboardingCreateAccountBinding
import app.core2.AppState
import app.viewmodel.ScopedViewModel
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import app.logging.Logger2 as Logger
import me.dravomex.auth.AuthModule
import me.dravomex.battle.matcher.PvpMatcherOnboardingCreateAccountViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import app.ui2.BaseBindingFragment

class CreateAccountFragment :
    BaseBindingFragment<PvpMatcherOnboardingCreateAccountViewModel, FragmentPvpMatcherOnboardingCreateAccountBinding>(),
    PvpMatcherOnboardingCreateAccountViewModel.Listener {

    interface CreateAccountListener {
        fun onCreateAccountRequested()
        fun onAccountReady()
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_matcher_onboarding_create_account

    override fun getViewModelClass(): Class<PvpMatcherOnboardingCreateAccountViewModel> =
        PvpMatcherOnboardingCreateAccountViewModel::class.java

    override fun onViewModelReady() {
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun createViewModel(): ScopedViewModel {
        return PvpMatcherOnboardingCreateAccountViewModel(
            authManager = AuthModule.authManager,
            logger = if (AppState.isDebug) {
                LogDispatcher(
                    *arrayOf<Logger>(
                        AndroidLogger(),
                        LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                    )
                )
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )
    }

    override fun onAccountReady() {
        // The parent is cast on each event rather than cached, so this throws if there is no
        // parent fragment or the parent does not implement CreateAccountListener.
        val listener = parentFragment as CreateAccountListener
        listener.onAccountReady()
    }

    /**
     * Uses the same parent lookup as onAccountReady; nothing is done before forwarding.
     */
    override fun onCreateAccountRequested() {
        val listener = parentFragment as CreateAccountListener
        listener.onCreateAccountRequested()
    }
}
