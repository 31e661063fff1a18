/*
 * Runs a tracker-creation flow as one step value, from which the screen title and a visibility
 * flag per screen are derived, so changing the step switches screen and title together. Fields
 * such as the tracker type, plan, preview parameters, trainer name and friendship level are filled
 * in as the flow goes on. Handler classes read and write these fields, then either advance the
 * step or dispatch a ViewEvent. The Source passed in decides the starting point: an Upgrade
 * preloads type, id and plan parameters and opens on PlanSelector. Many fields are lateinit or
 * read with !!, so they must be set before they are read.
 */
package me.dravomex.friendship.tracker

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.distinct
import app.observable.map
import app.friendship4.EditDetectedInfoParams
import app.friendship4.ScreenshotRecogniserParams as FriendshipTrackerParams
import app.friendship4.PlanSelectorParams
import app.friendship4.PreviewParams
import kotlinx.parcelize.Parcelize
import app.logging.Logger2
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipManager
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerPlansResponse
import me.dravomex.network.model.FriendshipTrackerPlan
import me.dravomex.network.model.FriendshipTrackerType
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.logging2.ErrorReporter
import app.icons.StringIds
import dev.icerock.moko.resources.desc.ResourceStringDesc
import text.StringDesc
import viewmodel.BaseViewModel

/**
 * The log is passed to BaseViewModel; the rest of the constructor values are kept for the
 * handlers, which reach the private ones through the flow* forwarders.
 */
class CreateFriendshipTrackerViewModel(
        private val source: Source,
        private val friendshipManager: FriendshipManager,
        val firebaseCrashlytics: ErrorReporter,
        private val analytics: FriendshipAnalytics,
        log: Logger2
) : BaseViewModel(log) {
    override val tag: String = "FriendshipTrackerViewModel"

    /**
     * Events run on a main-looper executor, so ViewEvent callbacks reach the view on the main
     * thread.
     */
    val events = EventsDispatcher<ViewEvent>(createExecutorOnMainLooper())


    /**
     * The shown code only sets PlanSelector (in init for an Upgrade) and Preview (in
     * PlansLoadedHandler).
     */
    enum class Step {
        TypeSelector,
        PlanSelector,
        ScreenshotRecogniser,
        EditDetectedInfo,
        Preview
    }

    /**
     * Starts on TypeSelector unless init moves an Upgrade straight to PlanSelector.
     */
    val step = MutableObservableData<Step>(Step.TypeSelector)

    /**
     * The when covers every Step without an else, so a new Step fails to compile until it gets a
     * title here.
     */
    val screenTitle: ObservableData<StringDesc> = step.map {
        StringResolver.resource(
                when (it) {
                    Step.TypeSelector -> StringIds.typeSelectorTitle
                    Step.PlanSelector -> StringIds.planSelectorTitle
                    Step.ScreenshotRecogniser -> StringIds.screenshotRecogniserTitle
                    Step.EditDetectedInfo -> StringIds.editDetectedInfoTitle
                    Step.Preview -> StringIds.previewTitle
                }
        )
    }
    /**
     * Each flag is true for exactly one Step, so at most one screen flag is true at any time.
     */
    val displayTrackerTypeSelectorScreen: ObservableData<Boolean> = step.map { it == Step.TypeSelector }.distinct()
    val displayTrackerPlanSelectorScreen: ObservableData<Boolean> = step.map { it == Step.PlanSelector }.distinct()
    val displayScreenshotRecogniserScreen: ObservableData<Boolean> = step.map { it == Step.ScreenshotRecogniser }.distinct()
    val displayPreviewScreen: ObservableData<Boolean> = step.map { it == Step.Preview }.distinct()
    val displayEditDetectedInfoScreen: ObservableData<Boolean> = step.map { it == Step.EditDetectedInfo }.distinct()


    /**
     * Stays null until it is set by a type choice, by the Upgrade init or by PlansLoadedHandler;
     * selectedTrackerType reads it with !! and throws while it is null.
     */
    var trackerType: FriendshipTrackerType? = null
    /**
     * PlansLoadedHandler reads this field and previewParams before it writes them, so both must be
     * assigned before plans arrive, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var selectedTrackerPlan: FriendshipTrackerPlan
    lateinit var planSelectorParams: PlanSelectorParams
    lateinit var detectedInfoParams: EditDetectedInfoParams
    private var screenshot: Bitmap? = null
    lateinit var previewParams: PreviewParams
    var trainerName: String? = null
    /**
     * Has no default: detectedFriendshipLevel throws if it is read before a level is detected or
     * set by PlansLoadedHandler.
     */
    lateinit var currentFriendshipLevel: FriendshipLevel
    var trackerId: String? = null
    /**
     * Null until recognition starts; screenshotRecogniserParams reads it with !!.
     */
    var recognitionState: FriendshipTrackerParams? = null

    // The forms CreateFriendshipTrackerFragment reads: the step, the flags and the state above under its names.
    val currentStep: MutableObservableData<Step> get() = step
    val typeSelectorVisible: ObservableData<Boolean> get() = displayTrackerTypeSelectorScreen
    val planSelectorVisible: ObservableData<Boolean> get() = displayTrackerPlanSelectorScreen
    val screenshotRecogniserVisible: ObservableData<Boolean> get() = displayScreenshotRecogniserScreen
    val previewVisible: ObservableData<Boolean> get() = displayPreviewScreen
    val editDetectedInfoVisible: ObservableData<Boolean> get() = displayEditDetectedInfoScreen
    var editDetectedInfoParams: EditDetectedInfoParams
        get() = detectedInfoParams
        set(value) { detectedInfoParams = value }
    /**
     * A missing trainer name is read as an empty string, while the setter always stores a non-null
     * value.
     */
    var detectedTrainerName: String
        get() = trainerName ?: ""
        set(value) { trainerName = value }
    var detectedFriendshipLevel: FriendshipLevel
        get() = currentFriendshipLevel
        set(value) { currentFriendshipLevel = value }
    var selectedTrackerType: FriendshipTrackerType
        get() = trackerType!!
        set(value) { trackerType = value }
    var screenshotRecogniserParams: FriendshipTrackerParams
        get() = recognitionState!!
        set(value) { recognitionState = value }

    /** The interaction day reached so far: the upgraded tracker's, else the one read from the screenshot (null before). */
    val currentInteractionDays: Int?
        get() = (source as? Source.Upgrade)?.trackerInfo?.interactionDay
            ?: if (::planSelectorParams.isInitialized) planSelectorParams.interactionDay else null

    /** The plans of the detected tracker type arrived: PlansLoadedHandler picks the plan of the chosen kind and shows the preview. */
    fun onTrackerPlansLoaded(plans: FriendshipTrackerPlansResponse, trackerType: FriendshipTrackerType, trainerName: String?, friendshipLevel: FriendshipLevel) =
        PlansLoadedHandler(this, trackerType, trainerName, friendshipLevel)(plans)

    /**
     * Sends the error to the error reporter, then shows the detection error message through
     * events.
     */
    fun onTrackerPlansLoadFailed(error: Throwable) = DetectionErrorHandler(this)(error)

    // Public forwarders of the private constructor values; the extensions of their own names (CreateTrackerForms.kt) read them.
    val flowSource: Source get() = source
    val flowFriendshipManager: FriendshipManager get() = friendshipManager
    val flowAnalytics: FriendshipAnalytics get() = analytics
    /**
     * The only way outside this class to read or replace the private screenshot.
     */
    var flowScreenshot: Bitmap?
        get() = screenshot
        set(value) { screenshot = value }

    /**
     * Only an Upgrade changes the start; Standalone and Friend keep TypeSelector and leave the
     * fields unset.
     */
    init {
        if (source is Source.Upgrade) {
            // The match is exact: "personal" gives Personal, while any other string, "Personal"
            // included, gives Collaborative.
            val type = if (source.trackerInfo.type == "personal") {
                FriendshipTrackerType.Personal
            } else {
                FriendshipTrackerType.Collaborative
            }
            trackerType = type
            trackerId = source.trackerInfo.trackerId
            // The target day is null when the upgraded tracker has no plan.
            planSelectorParams = PlanSelectorParams(type, source.trackerInfo.plan?.targetInteractionDay)
            (step.liveData as MutableLiveData<Step>).value = Step.PlanSelector
        }
    }

    /**
     * Being Parcelable lets a Source travel in a Bundle, such as fragment arguments or saved
     * state.
     */
    sealed interface Source : Parcelable {
        /**
         * Written by hand because an object has no fields: it writes a marker int and always reads
         * back the same singleton, so identity checks still hold after unparcelling.
         */
        object Standalone : Source {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                // Stateless instance: only a marker value is written
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Standalone> {
                override fun createFromParcel(parcel: Parcel): Standalone {
                    // Reads the marker int, to keep the parcel position matching what
                    // writeToParcel wrote.
                    parcel.readInt()
                    return Standalone
                }

                override fun newArray(size: Int): Array<Standalone?> = arrayOfNulls(size)
            }
        }

        @Parcelize
        data class Friend(val friendId: Int, val friendName: String?) : Source

        @Parcelize
        data class Upgrade(val trackerInfo: FriendshipTrackerInfo) : Source

        /** The names the tracker fragment gives the two sources: upgrading a tracker, tracking a friend. */
        typealias FromTracker = Upgrade
        typealias FromUser = Friend
    }

    /**
     * Every event object in this package calls onItemAction with one resource string for the view
     * to show.
     */
    interface ViewEvent {
        fun onItemAction(text: ResourceStringDesc)
    }
}
