/*
 * Shows a preview of a friendship tracker before it is created. The view model is built from the
 * "params" argument, the friendship manager, analytics and a logger. Its events are bound to this
 * fragment, and each callback is relayed unchanged to the parent fragment's InteractionListener.
 * The callback names are not kept: hideProgress becomes onRetry and showEmptyState becomes
 * onDismiss.
 */
package me.dravomex.friendship.tracker

import androidx.annotation.LayoutRes
import app.core2.AppState as BuildFlags
import app.databinding.TrackerPreviewBinding
import app.friendship4.PreviewParams
import app.friendship4.TrackerPreviewViewModel
import app.logging.LogDispatcher
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.FriendshipModule
import me.pokemate.R
import ui.text.e_2
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import app.ui2.BaseBindingFragment
import app.viewmodel.ScopedViewModel

class CreateFriendshipTrackerPreviewFragment :
    BaseBindingFragment<
        TrackerPreviewViewModel,
        TrackerPreviewBinding,
    >(),
    TrackerPreviewViewModel.TrackerPreviewListener {
    override fun getViewModelClass(): Class<TrackerPreviewViewModel> =
        TrackerPreviewViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_create_friendship_tracker_preview

    /**
     * The !! throws on first access if the "params" argument is missing.
     */
    private val params by lazy {
        requireArguments().getParcelable<PreviewParams>("params")!!
    }

    override fun createViewModel(): ScopedViewModel {
        return TrackerPreviewViewModel(
            params,
            FriendshipModule.friendshipManager,
            FriendshipModule.createFriendshipAnalytics(),
            // The flag adds the local logger in front of the Firebase one
            if (BuildFlags.isDebug) {
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
                )
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            },
        )
    }

    override fun hideProgress() {
        // A hideProgress event is forwarded to the parent as onRetry.
        interactionListener.onRetry()
    }

    override fun onViewModelReady() {
        // Events reach this fragment's listener methods only while its lifecycle allows, since the
        // fragment is the lifecycle owner.
        viewModel.events.bind(this, this)
    }

    override fun showMessage(message: e_2) {
        interactionListener.onItemAction(message)
    }

    override fun showEmptyState() {
        // An empty state is forwarded to the parent as onDismiss.
        interactionListener.onDismiss()
    }

    override fun showPlanInfo(dialog: DialogDefinition) {
        // The dialog definition is passed on as is, for the parent to display.
        interactionListener.onPreviewEvent(dialog)
    }

    override fun finish() {
        interactionListener.finish()
    }

    interface InteractionListener {
        fun onItemAction(message: e_2)
        fun onPreviewEvent(dialog: DialogDefinition)
        fun onRetry()
        fun finish()
        fun onDismiss()
    }

    /**
     * This is resolved again on every access by casting parentFragment. It throws if there is no
     * parent or if the parent does not implement the interface.
     */
    val interactionListener: InteractionListener
        get() = parentFragment as InteractionListener
}
