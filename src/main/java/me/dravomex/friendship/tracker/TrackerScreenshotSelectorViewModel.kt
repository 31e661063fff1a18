package me.dravomex.friendship.tracker

import alert.support.DialogDefinition
import android.graphics.Bitmap
import app.friendship4.ScreenshotRecogniserParams
import app.friendship4.TrackerDependencies
import app.icons.StringIds
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.model3.title
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.observable.map
import app.observable.mergeWith
import app.recognition.MlKitRecogniser
import app.screen.detector.ScreenState
import me.dravomex.recognition.ScreenStateMapper
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.format
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.model.FriendshipTrackerType
import viewmodel.BaseViewModel

/**
 * The screenshot step of the friendship tracker: the user picks a screenshot from the gallery
 * (TrackerScreenshotSelectorFragment puts it into [screenshot]) and the primary button has its text read
 * through the recogniser's ML Kit helper. Its fragment passes the repository, uploader and reporters too.
 */
class TrackerScreenshotSelectorViewModel(
    val args: ScreenshotRecogniserParams,
    storage: FriendshipRepository,
    friendshipDeps: TrackerDependencies,
    analytics: FriendshipAnalytics,
    private val textRecognition: MlKitRecogniser<ScreenState>,
    exceptionHandler: ErrorReporter,
    logger: Logger2,
) : BaseViewModel(logger) {

    override val tag = "TrackerScreenshotSelectorViewModel"

    @JvmField
    val events = EventsDispatcher<View2>(createExecutorOnMainLooper())

    /** The chosen screenshot; the params may carry one chosen before. */
    @JvmField
    val screenshot = MutableObservableData<Bitmap?>(args.screenshot)

    /** Set by the fragment while a picked image is being taken in. */
    @JvmField
    val isProcessing = MutableObservableData<Boolean>(false)

    @JvmField
    val screenshotSelected: ObservableData<Boolean> = screenshot.map { it != null }

    @JvmField
    val screenshotShown: ObservableData<Boolean> = screenshotSelected

    @JvmField
    val screenshotPlaceholderShown: ObservableData<Boolean> = screenshotSelected.map { !it }

    /** The primary button selects a screenshot until one is chosen, then continues with it. */
    @JvmField
    val buttonText: ObservableData<StringDesc> = screenshotSelected.map {
        if (it) StringResolver.resource(StringIds.systemContinue) else StringResolver.resource(StringIds.selectScreenshot)
    }

    /**
     * The binding enables the primary button with it: usable unless a picked image is still on its
     * way in (the fragment sets isProcessing before it puts the image into screenshot).
     */
    @JvmField
    val loading: ObservableData<Boolean> = isProcessing.mergeWith(screenshot) { processing, image -> processing != true || image != null }

    @JvmField
    val planDescription: ResourceFormattedStringDesc = StringIds.planDescription.format(args.plan.type.title)

    /** Without a screenshot the button opens the picker; with one it reads the image. */
    fun onButtonClicked() {
        val image = screenshot.value
        if (image == null) {
            events.dispatchEvent { openScreenshotPicker() }
        } else {
            isProcessing.value = true
            // The device's text is read into the friendship screen by the recogniser's parser (ScreenStateMapper).
            textRecognition.mlKit.recognizeText(image, { onScreenRead(ScreenStateMapper(textRecognition)(it), image) }, { onDetectionFailed() })
        }
    }

    /**
     * The friendship screen read: the trainer's name, their level and the day they are at (a play-together message's
     * days before the level it names, else the level's first day) give the days left to the plan's level. A creation
     * goes on to the preview with them, or back to the plan step with that day when the plan's level is reached
     * already; an update hands them on. Any other text is a failed detection.
     */
    private fun onScreenRead(state: ScreenState?, image: Bitmap) {
        val screen = state as? ScreenState.FriendshipScreen ?: return onDetectionFailed()
        isProcessing.value = false
        val level = screen.friendshipLevel
        val day = when (screen) {
            is ScreenState.UpcomingFriendshipLevelScreen -> FriendshipLevel.entries[level.ordinal + 1].minInteractionDays - screen.remainingDays
            is ScreenState.CurrentFriendshipLevelScreen -> level.minInteractionDays
        }
        val remainingDays = args.plan.type.targetInteractionDays - day
        if (remainingDays <= 0 && !args.isUpdateCollaborativeInteraction) {
            events.dispatchEvent { showAlreadyFriends(day, image) }
            return
        }
        events.dispatchEvent {
            showTrainerResult(args.friendUserId, screen.trainerName, level, remainingDays, args.friendUserId != null, args.trackerType)
        }
    }

    /**
     * The screenshot's text gave no trainer (no text read, or not the friendship screen): the user is told and goes on
     * with nothing detected (the lowest level, the plan's full days, the friend's own name if known) to the preview,
     * whose edit button opens the edit-info form. A tracker's update has no such form: it stays on the step, for
     * another screenshot.
     */
    private fun onDetectionFailed() {
        isProcessing.value = false
        events.dispatchEvent { showError(StringResolver.resource(StringIds.userInfoDetectionError)) }
        if (args.isUpdateCollaborativeInteraction) return
        val level = FriendshipLevel.Friend
        events.dispatchEvent {
            showTrainerResult(args.friendUserId, args.friendName ?: "", level, args.plan.type.targetInteractionDays - level.minInteractionDays,
                args.friendUserId != null, args.trackerType)
        }
    }

    fun onReselectClicked() {
        events.dispatchEvent(`TrackerScreenshotSelectorViewModel$onReselectClicked$1`)
    }

    fun onInvalidScreenshotSelected() {
        events.dispatchEvent { showError(StringResolver.resource(StringIds.invalidScreenshotMessage)) }
    }

    interface View2 {
        fun openScreenshotPicker()

        fun showTrainerResult(
            trainerId: Int?,
            trainerName: String,
            currentFriendshipLevel: FriendshipLevel,
            interactionDays: Int,
            isUpdate: Boolean,
            proceededTrackerType: FriendshipTrackerType,
        )

        fun showAlreadyFriends(position: Int, screenshot: Bitmap)

        fun openUrl(trainerName: String)

        fun showError(text: StringDesc)

        fun showDialog(dialogDefinition: DialogDefinition)

        fun finish()
    }
}

/** The reselect click: opens the screenshot picker again. */
object `TrackerScreenshotSelectorViewModel$onReselectClicked$1` : (TrackerScreenshotSelectorViewModel.View2) -> Unit {
    override fun invoke(view: TrackerScreenshotSelectorViewModel.View2) {
        view.openScreenshotPicker()
    }
}
