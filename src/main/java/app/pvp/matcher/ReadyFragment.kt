/*
 * Fragment for the final onboarding step. It creates a ReadyViewModel with a build-dependent
 * logger and binds that view model's events with itself as listener. It then passes the resulting
 * onContinue on to the parent fragment as a ReadyListener.
 */
package app.pvp.matcher

import androidx.annotation.LayoutRes
import app.databinding.ButtonTextBinding
import app.core2.AppState
import app.viewmodel.ScopedViewModel
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import app.logging.Logger2 as Logger
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import app.ui2.BaseBindingFragment

class ReadyFragment : BaseBindingFragment<ReadyViewModel, ButtonTextBinding>(),
    ReadyViewModel.ReadyViewModelListener {

    interface ReadyListener {
        fun onContinue()
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_matcher_onboarding_ready

    override fun getViewModelClass(): Class<ReadyViewModel> =
        ReadyViewModel::class.java

    override fun onViewModelReady() {
        // Binding here is what lets the view model's start-button event reach onContinue below.
        viewModel.events.bind(this, this)
    }

    override fun createViewModel(): ScopedViewModel {
        return ReadyViewModel(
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

    override fun onContinue() {
        // The parent is cast on each call, so this throws if there is no parent or the parent does
        // not implement ReadyListener.
        val listener = parentFragment as ReadyListener
        listener.onContinue()
    }
}
