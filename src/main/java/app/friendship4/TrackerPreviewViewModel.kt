/*
 * Works out the text, counts and icon that a tracker plan preview shows, all from one
 * PreviewParams and each fixed when the view model is constructed. The plan type, upgrade flag and
 * remaining days together decide the subtitle, the day count and the cost text. The tracker type
 * and friendship level pick the share text and the icon. The loading and start-button flags are
 * observable data the screen watches, and screen events go to a TrackerPreviewListener through a
 * dispatcher on the main looper.
 */
package app.friendship4

import alert.support.DialogDefinition
import viewmodel.BaseViewModel
import app.disposables.Disposable
import app.icons.PluralIds
import app.icons.StringIds
import app.logging.Logger2
import app.model3.subtitle
import app.observable.MutableObservableData
import app.observable.StringResolver
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.ui.style.toPrimaryColor
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.resources.format
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipManager
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerType
import me.dravomex.friendship.tracker.FriendshipLevel

class TrackerPreviewViewModel(
    val params: PreviewParams,
    val friendshipManager: FriendshipManager,
    val analytics: FriendshipAnalytics,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag = "TrackerPreviewViewModel"

    val events = EventsDispatcher<TrackerPreviewListener>(createExecutorOnMainLooper())

    val friendId: String = params.trainerName

    val title: ResourceFormattedStringDesc =
        StringIds
            .trackerPreviewTitle
            .format(params.selectedPlan.type.subtitle, params.trainerName)

    /**
     * A Lucky plan gets a fixed subtitle. Other plans show the remaining days as a plural, one
     * fewer for an upgrade: 5 remaining days reads as 4 days when upgrading and 5 otherwise. The
     * same count is both the plural quantity and the format argument.
     */
    val subtitle: StringDesc =
        when {
            params.selectedPlan.type == FriendshipTrackerPlanType.Lucky -> {
                StringResolver.resource(StringIds.luckyPlanSubtitle)
            }
            params.isUpgradePlan -> {
                PluralIds.numberDays.format(
                    params.remainingDayToSelectedPlan - 1,
                    params.remainingDayToSelectedPlan - 1
                )
            }
            else -> {
                PluralIds.numberDays.format(
                    params.remainingDayToSelectedPlan,
                    params.remainingDayToSelectedPlan
                )
            }
        }

    val summary: ResourceFormattedStringDesc =
        StringIds.trackerPreviewSummary.format(params.selectedPlan.type.subtitle)

    /**
     * Follows the subtitle's day rule, except that a Lucky plan counts as exactly 1 day.
     */
    val interactionDays: Int =
        when (
            params
                .selectedPlan
                .type
        ) {
            FriendshipTrackerPlanType.Lucky ->
                1

            else ->
                if (params.isUpgradePlan) {
                    params.remainingDayToSelectedPlan - 1
                } else {
                    params.remainingDayToSelectedPlan
                }
        }

    /**
     * Null when the plan has no cost; otherwise the text shows cost times interactionDays, so cost
     * 3 with 7 days on a non-upgrade plan formats 21. It must stay below interactionDays so that
     * value is already set when this runs.
     */
    val interactionDaysText: ResourceFormattedStringDesc? =
        params
            .selectedPlan
            .cost
            ?.let { StringIds.planCost.format(it * interactionDays) }

    /**
     * Personal trackers share a fixed text; any other tracker type formats in the trainer name and
     * a primary-colour string.
     */
    val shareText: StringDesc =
        when (params.trackerType) {
            FriendshipTrackerType.Personal ->
                StringResolver.resource(StringIds.personalShareText)

            else ->
                StringIds.sharedShareText.format(
                    params.trainerName,
                    StringResolver.resource(StringIds.toPrimaryColor())
                )
        }

    /**
     * The when has no else branch, so as an expression it must cover every FriendshipLevel, and a
     * new level will not compile until it gets an icon.
     */
    val planIcon: ResourceStringDesc =
        when (params.currentFriendshipLevel) {
            FriendshipLevel.Friend -> StringResolver.resource(StringIds.levelIcon0)
            FriendshipLevel.GoodFriend -> StringResolver.resource(StringIds.levelIcon1)
            FriendshipLevel.GreatFriend -> StringResolver.resource(StringIds.levelIcon2)
            FriendshipLevel.UltraFriend -> StringResolver.resource(StringIds.levelIcon3)
            FriendshipLevel.BestFriend -> StringResolver.resource(StringIds.levelIcon4)
            FriendshipLevel.LuckyFriend -> StringResolver.resource(StringIds.levelIcon5)
        }

    /**
     * Editing is allowed only for personal trackers whose trainer is not in DravoMex.
     */
    val isEditable: Boolean = !params.isTrainerInDravoMex && params.trackerType == FriendshipTrackerType.Personal

    /**
     * Starts true, so the screen begins in its loading state.
     */
    val isLoading: MutableObservableData<Boolean> = MutableObservableData(true)

    var disposable: Disposable? = null

    /**
     * The start button: enabled until a start request is under way (the click's hooks switch it
     * off while the request runs and on again when it ends).
     */
    @JvmField
    val isStartButtonEnabled: MutableObservableData<Boolean> = MutableObservableData(true)

    /** The running start request; the start click disposes it before it sends another. */
    @JvmField
    var stateHandle: com.badoo.reaktive.disposable.Disposable? = null

    /**
     * Implemented by the screen; calls sent through events run on the main looper.
     */
    interface TrackerPreviewListener {
        fun showMessage(message: StringDesc)
        fun showPlanInfo(dialogDefinition: DialogDefinition)
        fun hideProgress()
        fun finish()
        fun showEmptyState()
    }
}
