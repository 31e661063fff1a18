/*
 * Plays a three-step onboarding tutorial as bundled video clips, picking the create set or the
 * join set from the is_create argument. The fragment builds its view model with a logger, binds
 * itself to receive the view model's tutorial events, and starts the first clip once the view
 * exists. Each step advance tears down the current VideoView before adding the next one to the
 * container. Completing the tutorial notifies the parent fragment through InteractionListener.
 */
package me.dravomex.battle.matcher

import alert.support.AndroidLogger
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.annotation.LayoutRes
import config.AppConfig
import app.databinding.TutorialStepBindingBase
import app.logging.LogDispatcher
import app.ui2.BaseBindingFragment
import app.util.setupVideo
import app.viewmodel.ScopedViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R

class PvpMatcherOnboardingTutorialFragment :
    BaseBindingFragment<PvpMatcherOnboardingTutorialViewModel, TutorialStepBindingBase>(),
    PvpMatcherOnboardingTutorialViewModel.TutorialEvents {

    interface InteractionListener {
        fun onConfirm()
    }

    companion object {
        /**
         * Keyed by isCreate, and each list is indexed by step from 0 to 2, as showVideo reads it.
         */
        private val videosByCreate = mapOf(
            true to listOf(
                R.raw.vid_pvp_matcher_onboarding_create_step_1,
                R.raw.vid_pvp_matcher_onboarding_create_step_2,
                R.raw.vid_pvp_matcher_onboarding_create_step_3
            ),
            false to listOf(
                R.raw.vid_pvp_matcher_onboarding_join_step_1,
                R.raw.vid_pvp_matcher_onboarding_join_step_2,
                R.raw.vid_pvp_matcher_onboarding_join_step_3
            )
        )
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_matcher_onboarding_tutorial

    override fun getViewModelClass(): Class<PvpMatcherOnboardingTutorialViewModel> = PvpMatcherOnboardingTutorialViewModel::class.java
    override fun createViewModel(): ScopedViewModel {
        // With the flag set, the Android logger is used alongside the crash reporter.
        val logger = if (AppConfig.isDebug) {
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        // isCreate reads the fragment arguments lazily, so the arguments must be set before the
        // view model is created.
        return PvpMatcherOnboardingTutorialViewModel(isCreate, logger)
    }

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    private val isCreate by lazy { requireArguments().getBoolean("is_create") }

    private var videoView: VideoView? = null

    fun showVideo(index: Int) {
        // getValue always finds an entry because both Boolean keys are present; an index outside
        // 0..2 throws.
        val videoId = videosByCreate.getValue(isCreate)[index]
        // Returns without adding a view when the fragment has no context.
        val context = context ?: return

        // Builds an android.resource URI from the package name and raw resource id so that
        // VideoView can load the bundled clip.
        val uri = "android.resource://${context.packageName}/$videoId"

        val view = VideoView(context)
        // Kept so that stopVideo can stop and remove exactly this view later.
        videoView = view
        view.setupVideo(uri)
        binding.videoContainer.addView(view)
    }

    fun stopVideo() {
        videoView?.stopPlayback()
        // Removes the view from whatever parent holds it; without this step, each advance would
        // stack another VideoView in the container.
        videoView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        videoView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showVideo(0)
    }

    override fun completeTutorial() {
        (parentFragment as InteractionListener).onConfirm()
    }

    override fun advanceToStep2() {
        stopVideo()
        showVideo(1)
    }

    override fun advanceToStep3() {
        stopVideo()
        showVideo(2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopVideo()
    }
}
