/*
 * Hosts the rank-selection step of PvP matcher onboarding and relays its view model's requests to
 * the parent fragment, which must implement InteractionListener. Picking a rank navigates to a
 * selector screen and stores the view model's callback. The chosen value comes back as a
 * saved-state result under "selector", which invokes that callback and is then cleared. A
 * raw-resource video is added to the card view when the view is created and stopped when the view
 * is destroyed.
 */
package me.dravomex.battle.matcher

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.VideoView
import androidx.annotation.LayoutRes
import app.core2.AppState
import app.databinding.RankSelectorOnboardingBinding
import app.ui.common.removeSavedState as clearNavigationResult
import app.ui.common.navigateFragmentSafely as navigateSafely
import app.ui.common.observeSavedState as observeNavigationResult
import app.logging.LogDispatcher as CompositeLogger
import app.logging.Logger2
import me.dravomex.battle.BattleModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import nav.directions.ToSelectorDirections as ToSelectorLegacyDirections
import app.raid3.BrideNorUtilsKt
import alert.support.AndroidLogger
import alert.support.SelectorDefinition
import text.DisplayText
import app.ui2.BaseBindingFragment
import app.util.setupVideo
import app.viewmodel.ScopedViewModel

class PvpMatcherOnboardingRankSelectorFragment : BaseBindingFragment<
        PvpMatcherOnboardingRankSelectorViewModel,
        RankSelectorOnboardingBinding>(),
    PvpMatcherOnboardingRankSelectorViewModel.View {

    /**
     * In the onboarding host, onSelected shows a toast, onConfirm advances the flow and finish
     * navigates up.
     */
    interface InteractionListener {
        fun onSelected(message: DisplayText)
        fun onConfirm()
        fun finish()
    }

    override fun getViewModelClass() = PvpMatcherOnboardingRankSelectorViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_matcher_onboarding_rank_selector

    override fun createViewModel(): ScopedViewModel {
        val profileManager = ProfileModule.getProfileManager()
        val analytics = BattleModule.provideBattleAnalytics()
        val errorReporter = MPFirebaseMultiPlatformModule.crashlytics
        // In debug builds events are also sent to the Android log
        val logger = if (AppState.isDebug) {
            CompositeLogger(
                *arrayOf<Logger2>(
                    AndroidLogger(),
                    CompositeLogger(MPFirebaseMultiPlatformModule.crashlytics)
                )
            )
        } else {
            CompositeLogger(MPFirebaseMultiPlatformModule.crashlytics)
        }
        return PvpMatcherOnboardingRankSelectorViewModel(profileManager, analytics, errorReporter, logger)
    }

    override fun onViewModelReady() {
        // Binds view-model events with this fragment as their receiver, which is how the View
        // callbacks below get called.
        viewModel.events.bind(this, this)
    }

    /**
     * A saved rank completes this step, so the host is asked to advance.
     */
    override fun onRankUpdated() {
        listener.onConfirm()
    }

    override fun finish() {
        listener.finish()
    }

    /**
     * Resolved on each access; it throws if there is no parent or the parent does not implement
     * InteractionListener.
     */
    val listener: InteractionListener
        get() {
            return parentFragment as InteractionListener
        }


    /**
     * Holds the latest picker callback until a selector result arrives; a newer showRankPicker
     * call replaces it.
     */
    var callback: ((Parcelable?) -> Unit)? = null

    override fun showRankPicker(selector: SelectorDefinition, callback: (Parcelable?) -> Unit) {
        // When detached, nothing is stored and no navigation happens.
        val context = context ?: return

        this@PvpMatcherOnboardingRankSelectorFragment.callback = callback

        // The definition is converted with the context before navigating, and it travels with the
        // same "selector" string that onViewCreated observes.
        val proxySelectorDefinition = BrideNorUtilsKt.toProxySelector(selector, context)
        navigateSafely(
            ToSelectorLegacyDirections(
                "selector",
                proxySelectorDefinition
            )
        )
    }

    override fun showDialog(message: DisplayText) {
        listener.onSelected(message)
    }

    var videoView: VideoView? = null

    /**
     * Stops playback and drops the reference so the VideoView is not kept after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoView?.apply { stopPlayback() }
        videoView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each result is passed to the stored callback and then removed, so the same entry is not
        // handled twice.
        observeNavigationResult<Parcelable>("selector") {
            callback?.invoke(this)
            clearNavigationResult<Parcelable>("selector")
        }

        context?.run {
            val path = StringBuilder("android.resource://")
                .append(packageName)
                .append('/')
                .append(R.raw.vid_pvp_matcher_onboarding_gbl_ranking)
                .toString()
            val videoView = VideoView(this)
            this@PvpMatcherOnboardingRankSelectorFragment.videoView = videoView
            videoView.setupVideo(path)

            // The video is attached only when a context exists; otherwise the card stays empty.
            binding.cardView.addView(videoView)
        }
    }
}
