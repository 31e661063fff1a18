/*
 * Shows the final "ready" step of PvP onboarding. It creates a PvpReadyViewModel with a logger
 * that depends on the build type, binds itself to that model's events, and passes the model's
 * cancel event on to the hosting context as ReadyListener.onCancel.
 */
package app.pvp.onboarding

import alert.support.AndroidLogger
import androidx.annotation.LayoutRes
import app.core2.AppState
import app.databinding.ButtonAreaTextBinding
import app.logging.LogDispatcher
import app.ui2.BaseBindingFragment
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R

class PvpReadyFragment :
    BaseBindingFragment<PvpReadyViewModel, ButtonAreaTextBinding>(),
    PvpReadyViewModel.ReadyViewModelListener {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_showdown_onboarding_ready
    override fun getViewModelClass(): Class<PvpReadyViewModel> = PvpReadyViewModel::class.java

    override fun createViewModel(): PvpReadyViewModel {
        val logger = if (AppState.isDebug) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        return PvpReadyViewModel(logger)
    }

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    override fun onCancel() {
        // Drops the event when detached. An attached host must implement ReadyListener or the cast
        // throws.
        val listener = if (isAdded) context as ReadyListener else null
        listener?.onCancel()
    }

    interface ReadyListener {
        fun onCancel()
    }
}
