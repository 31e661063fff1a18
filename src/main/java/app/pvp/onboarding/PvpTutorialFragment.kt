/*
 * Plays the PvP onboarding tutorial as a sequence of raw-resource videos, one per step. The
 * fragment binds itself to the tutorial view model's events, which include showStep and onCancel,
 * and passes cancel on to the host as TutorialListener.onCancel. It also calls showStep(0) itself
 * when the view is created. Only one VideoView is kept: each step stops and detaches the previous
 * player, then adds a new one to the cardFifth container. onDestroyView stops whatever is still
 * playing.
 */
package app.pvp.onboarding

import alert.support.AndroidLogger
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.annotation.LayoutRes
import app.core2.AppState
import app.databinding.PvpShowdownOnboardingTutorialBinding
import app.logging.LogDispatcher
import app.ui2.BaseBindingFragment
import app.util.setupVideo
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.showdown.onboarding.PvpShowdownOnboardingTutorialViewModel
import me.pokemate.R

class PvpTutorialFragment :
    BaseBindingFragment<PvpShowdownOnboardingTutorialViewModel, PvpShowdownOnboardingTutorialBinding>(),
    PvpShowdownOnboardingTutorialViewModel.TutorialEvents {

    /**
     * Null before the first step, after onDestroyView, or after a showStep that found no context.
     */
    private var videoView: VideoView? = null

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_showdown_onboarding_tutorial
    override fun getViewModelClass(): Class<PvpShowdownOnboardingTutorialViewModel> =
        PvpShowdownOnboardingTutorialViewModel::class.java

    override fun createViewModel(): PvpShowdownOnboardingTutorialViewModel {
        val logger = if (AppState.isDebug) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        return PvpShowdownOnboardingTutorialViewModel(logger)
    }

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showStep(0)
    }

    override fun showStep(index: Int) {
        // Stops and removes the old player first, so repeated steps never stack players in the
        // container.
        videoView?.stopPlayback()
        (videoView?.parent as? ViewGroup)?.removeView(videoView)
        videoView = null
        // index must be 0 to 3. Any other value throws ArrayIndexOutOfBoundsException, and the old
        // player is already removed by then.
        val uri = stepVideos[index]
        val context = context ?: return
        val videoUri = "android.resource://${context.packageName}/$uri"
        val view = VideoView(context)
        videoView = view
        view.setupVideo(videoUri)
        binding.cardFifth.addView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoView?.stopPlayback()
        videoView = null
    }

    override fun onCancel() {
        val listener = if (isAdded) context as TutorialListener else null
        listener?.onCancel()
    }

    interface TutorialListener {
        fun onCancel()
    }

    companion object {
        /**
         * Ordered by step: index 0 is step 1 and index 3 is step 4.
         */
        val stepVideos = arrayOf(
            R.raw.vid_pvp_showdown_onboarding_step_1,
            R.raw.vid_pvp_showdown_onboarding_step_2,
            R.raw.vid_pvp_showdown_onboarding_step_3,
            R.raw.vid_pvp_showdown_onboarding_step_4
        )
    }
}
