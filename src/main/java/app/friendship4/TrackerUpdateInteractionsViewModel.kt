package app.friendship4

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.logging.Logger2 as Logger
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.map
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

    // The add-interaction dialog (dialog_add_collaborative_interaction) reads and writes these
    // directly; its clicks set the choice, its confirm hands it to onTrackerToggled.

    /** The first (footer) option is chosen; nothing is chosen at the start. */
    @JvmField
    val firstOptionSelected = MutableObservableData(false)

    /** The second (header) option is chosen. */
    @JvmField
    val secondOptionSelected = MutableObservableData(false)

    /** Either option is chosen: confirm is enabled and reset offered. */
    @JvmField
    val hasSelection = MutableObservableData(false)

    /** The question, its two options and confirm are offered while the tracker can be edited. */
    @JvmField
    val optionsVisible = MutableObservableData(!isReadOnly)

    /** The first option can be chosen until it has been confirmed. */
    @JvmField
    val firstOptionActive = MutableObservableData(true)

    /**
     * The first option's row is dimmed once it can no longer be chosen (the row binding shows this
     * flag as its translucent state).
     */
    @JvmField
    val firstOptionHighlighted: ObservableData<Boolean> = firstOptionActive.map { it != true }

    /** The tracker card shows once the options are no longer offered. */
    @JvmField
    val cardVisible: ObservableData<Boolean> = optionsVisible.map { it != true }

    /** Cancel is offered until an option is chosen; reset takes its place then. */
    @JvmField
    val cancelVisible: ObservableData<Boolean> = hasSelection.map { it != true }

    /** The screenshot section (pick a screenshot instead) shows while the tracker can be edited. */
    @JvmField
    val screenshotVisible = !isReadOnly
}
