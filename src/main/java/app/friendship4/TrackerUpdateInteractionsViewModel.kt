package app.friendship4

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.logging.Logger2 as Logger
import app.observable.MutableObservableData
import viewmodel.BaseViewModel
import me.dravomex.extensions.distinct
import me.dravomex.network.model.FriendshipTrackerInfo

class TrackerUpdateInteractionsViewModel(
    isEditable: Boolean,
    hasEnabledInteractions: Boolean,
    val trackerInfo: FriendshipTrackerInfo,
    val onTrackerChanged: (updatedTrackerInfo: FriendshipTrackerInfo) -> Unit,
    val onTrackerToggled: (updatedTrackerInfo: FriendshipTrackerInfo, shouldDelete: Boolean) -> Unit,
    logger: Logger
) : BaseViewModel(logger) {
    override val tag = "FriendshipTrackerUpdateCollaborativeInteractionsVM"

    interface FinishListener {
        fun finish()
    }

    /**
     * Finish events are delivered on the main thread executor.
     */
    val events = EventsDispatcher<FinishListener>(createExecutorOnMainLooper())

    val backgroundColor = "#EDFAFF"

    /**
     * Starts as the inverse of hasEnabledInteractions. Observers see only changes of value.
     */
    private val _interactionsEnabledState = MutableObservableData(!hasEnabledInteractions)
    val interactionsEnabledState = _interactionsEnabledState.distinct()

    /**
     * Collaborative starts as the opposite of isCollaborationDisabled.
     */
    private val _isCollaborativeState = MutableObservableData(!trackerInfo.isCollaborationDisabled)
    val isCollaborativeState = _isCollaborativeState.distinct()

    val isSavingState = MutableObservableData(false)
    /**
     * Fixed at construction and never updated afterwards.
     */
    val isReadOnly = !isEditable

    private val _isSubmittingState = MutableObservableData(false)
    val isLoadingState = MutableObservableData(false)
    val isSubmittingLive = _isSubmittingState.distinct()
}
