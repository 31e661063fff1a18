/*
 * Fragment for an onboarding step that relays its view model's events to the parent fragment and
 * plays an instructional video. onViewModelReady binds the view model's event dispatcher with this
 * fragment as listener. Each event override then passes straight through getListener to the
 * parent's AddWelsaLixListener. createViewModel wires in the profile, text, analytics and
 * Crashlytics dependencies plus a logger chosen by build type. onViewCreated creates the video
 * view and onDestroyView tears it down, and the two share the videoView field.
 */
package app.pvp.matcher

import android.os.Bundle
import android.view.View
import android.widget.VideoView
import androidx.annotation.LayoutRes
import app.databinding.WelsaLixBinding
import app.core2.AppState
import app.viewmodel.ScopedViewModel
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import app.logging.Logger2 as Logger
import me.dravomex.battle.matcher.PvpMatcherOnboardingAddWelsaLixViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import ui.text.e_2
import app.ui2.BaseBindingFragment
import app.util.setupVideo

class AddWelsaLixFragment :
    BaseBindingFragment<PvpMatcherOnboardingAddWelsaLixViewModel, WelsaLixBinding>(),
    PvpMatcherOnboardingAddWelsaLixViewModel.ViewEvents {

    interface AddWelsaLixListener {
        fun showMessage(messageDesc: e_2)
        fun onProfileSaved()
        fun finish()
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_matcher_onboarding_add_friendship_code

    override fun getViewModelClass(): Class<PvpMatcherOnboardingAddWelsaLixViewModel> =
        PvpMatcherOnboardingAddWelsaLixViewModel::class.java

    override fun onViewModelReady() {
        // The fragment is both the lifecycle owner and the listener, so events land in
        // showMessage, onProfileSaved and finish below.
        viewModel.events.bind(this, this)
    }

    override fun createViewModel(): ScopedViewModel {
        return PvpMatcherOnboardingAddWelsaLixViewModel(
            profileManager = ProfileModule.getProfileManager(),
            textHelper = MetadataModule.createTextHelper(),
            analytics = ProfileModule.provideProfileAnalytics(),
            firebaseCrashlytics = MPFirebaseMultiPlatformModule.crashlytics,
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

    override fun onProfileSaved() {
        getListener().onProfileSaved()
    }

    override fun finish() {
        getListener().finish()
    }

    override fun showMessage(message: e_2) {
        getListener().showMessage(message)
    }

    /**
     * Throws if this fragment has no parent, or if the parent does not implement
     * AddWelsaLixListener.
     */
    fun getListener(): AddWelsaLixListener {
        return parentFragment as AddWelsaLixListener
    }


    /**
     * Kept so onDestroyView can stop playback; stays null when no context was available at view
     * creation.
     */
    private var videoView: VideoView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { context ->
            val video = "android.resource://${context.packageName}/${R.raw.vid_pvp_matcher_onboarding_trainer_code}"

            videoView = VideoView(context)
            videoView?.apply {
                setupVideo(video)
                // The view is added inside the binding's card, and a new VideoView is created each
                // time onViewCreated runs.
                binding.card.addView(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback and drops the reference so the video view is not held past the destroyed
        // layout.
        videoView?.stopPlayback()
        videoView = null
    }
}
