/*
 * Shows the tracker type picker, builds its view model from remote config and a logger, and
 * forwards the view model's events to the parent fragment. After the base class reports the view
 * model ready, its events bind to this fragment, and each chosen type or help link goes up through
 * InteractionListener.
 */
package app.friendship4

import androidx.annotation.LayoutRes
import alert.support.AndroidLogger
import app.core2.AppState
import app.databinding.TrackerTypeSelectorBindingBase as FragmentCreateFriendshipTrackerTypeSelectorBinding
import app.logging.LogDispatcher
import app.ui2.BaseBindingFragment
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.FriendshipConfig
import me.dravomex.friendship.tracker.TrackerTypeSelectorViewModel
import me.dravomex.network.model.FriendshipTrackerType
import me.pokemate.R

open class CreateFriendshipTrackerTypeSelectorFragment :
    BaseBindingFragment<TrackerTypeSelectorViewModel, FragmentCreateFriendshipTrackerTypeSelectorBinding>(),
    TrackerTypeSelectorViewModel.TrackerTypeSelectorEvents {
    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_create_friendship_tracker_type_selector

    override fun getViewModelClass() = TrackerTypeSelectorViewModel::class.java

    override fun createViewModel(): TrackerTypeSelectorViewModel {
        val config = FriendshipConfig(MPFirebaseMultiPlatformModule.remoteConfig)
        // Debug builds dispatch to an AndroidLogger plus a nested Crashlytics dispatcher; other
        // builds dispatch only to Crashlytics.
        val logger = if (AppState.isDebug) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        return TrackerTypeSelectorViewModel(config, logger)
    }

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    /**
     * The cast throws when the parent fragment is missing or does not implement
     * InteractionListener, so only such parents may host this fragment.
     */
    override fun onTrackerTypeChosen(trackerType: FriendshipTrackerType) {
        (parentFragment as InteractionListener).onTrackerTypeSelected(trackerType)
    }

    override fun showHelp(url: String) {
        (parentFragment as InteractionListener).onUrlSelected(url)
    }

    interface InteractionListener {
        fun onTrackerTypeSelected(trackerType: FriendshipTrackerType)
        fun onUrlSelected(url: String)
    }
}
