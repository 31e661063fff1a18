/*
 * Shows the zone onboarding pages. It builds the view model with a logger chosen by first launch,
 * binds the view model's events to itself and changes the image for each page index. When the view
 * model calls finish, the request goes to the hosting context as an InteractionListener, which
 * ZoneOnboardingActivity implements.
 */
package me.dravomex.zone.onboarding

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.core2.AppState
import app.databinding.OnboardingFragmentBinding as FragmentZoneOnboardingBinding
import dev.icerock.moko.mvvm.utils.bind
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import me.dravomex.alert.AlertModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import app.onboarding.ZoneOnboardingViewModel
import app.onboarding.ZoneOnboardingViewModel.ZoneOnboardingEvents
import app.icons.DrawableIds
import app.viewmodel.ScopedViewModel
import app.ui2.BaseBindingFragment
import dev.icerock.moko.mvvm.utils.bind as bindNotNull

class ZoneOnboardingFragment : BaseBindingFragment<ZoneOnboardingViewModel, FragmentZoneOnboardingBinding>(),
    ZoneOnboardingEvents {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_zone_onboarding
    override fun getViewModelClass(): Class<ZoneOnboardingViewModel> =
        ZoneOnboardingViewModel::class.java

    override fun createViewModel(): ScopedViewModel {
        val onboardingManager = AlertModule.onboardingManager
        // On first launch, AndroidLogger output is added alongside the crashlytics dispatcher;
        // later launches log only to crashlytics.
        val logger = if (AppState.isFirstLaunch) {
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        return ZoneOnboardingViewModel(onboardingManager, logger)
    }

    interface InteractionListener {
        fun onFinishRequested()
    }

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    override fun finish() {
        // Assumes the hosting context implements InteractionListener; when the fragment is
        // detached, finishing is skipped.
        val listener = if (isAdded) context as InteractionListener else null
        listener?.onFinishRequested()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only indices 1 to 3 change the image; any other index leaves the current image in place.
        viewModel.pageIndex.bindNotNull(this) { pageIndex ->
            when(pageIndex) {
                1 -> binding.image.setImageResource(DrawableIds.onboardingFirstPage.drawableResId)
                2 -> binding.image.setImageResource(2131166181)
                3 -> binding.image.setImageResource(2131166182)
            }
        }
    }
}
