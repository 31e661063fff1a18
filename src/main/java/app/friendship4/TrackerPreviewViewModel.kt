package app.friendship4

import alert.support.DialogDefinition
import app.base.BaseViewModel
import app.disposables.Disposable
import app.icons.PluralIds
import app.icons.StringIds
import app.logging.Logger2
import app.model3.planTypeSubtitle
import app.observable.MutableObservableData
import app.observable.StringResolver
import app.plurals.PluralStringDesc
import app.threading.mainExecutor
import app.ui.style.toPrimaryColor
import ui.text.ResourceFormattedStringDesc
import ui.text.ResourceStringDesc
import app.ui.text.StringDesc
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import me.dravomex.extensions.format
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipManager
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerType

/**
 * Every text and flag is computed once from params at construction, so a later change to params is
 * not reflected here.
 */
class TrackerPreviewViewModel(
    private val params: PreviewParams,
    private val friendshipManager: FriendshipManager,
    private val analytics: FriendshipAnalytics,
    logger: Logger2
) : BaseViewModel(logger) {

    private val tag = "TrackerPreviewViewModel"

    val events = EventsDispatcher<TrackerPreviewListener>(mainExecutor())

    val friendId: String = params.trainerName

    val title: ResourceFormattedStringDesc =
        StringIds
            .trackerPreviewTitle
            .format(planTypeSubtitle(params.selectedPlan.type), params.trainerName)

    /**
     * Lucky plans get a fixed subtitle. Upgrades show one day fewer than remain, so 7 remaining
     * days reads as 6 days.
     */
    val subtitle: StringDesc =
        when {
            params.selectedPlan.type == FriendshipTrackerPlanType.Lucky -> {
                StringResolver.toStringDesc(StringIds.luckyPlanSubtitle)
            }
            params.isUpgradePlan -> {
                PluralStringDesc.of(
                    PluralIds.numberDays,
                    params.remainingDayToSelectedPlan - 1,
                    params.remainingDayToSelectedPlan - 1
                )
            }
            else -> {
                PluralStringDesc.of(
                    PluralIds.numberDays,
                    params.remainingDayToSelectedPlan,
                    params.remainingDayToSelectedPlan
                )
            }
        }

    val summary: ResourceFormattedStringDesc =
        StringIds.trackerPreviewSummary.format(planTypeSubtitle(params.selectedPlan.type))

    /**
     * Uses the same day count as the subtitle, with Lucky counted as a single day. This value
     * scales the cost shown below.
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
     * This is null when the plan has no cost. Otherwise it is cost times interactionDays, so cost
     * 3 over 6 days shows 18.
     */
    val interactionDaysText: ResourceFormattedStringDesc? =
        params
            .selectedPlan
            .cost
            ?.let { StringIds.planCost.format(it * interactionDays) }

    val shareText: StringDesc =
        when (params.trackerType) {
            FriendshipTrackerType.Personal ->
                StringResolver.toStringDesc(StringIds.personalShareText)

            else ->
                StringIds.sharedShareText.format(
                    params.trainerName,
                    StringResolver.toStringDesc(StringIds.toPrimaryColor())
                )
        }

    /**
     * There is no else branch, so every FriendshipLevel value must map to its own icon here.
     */
    val planIcon: ResourceStringDesc =
        when (params.currentFriendshipLevel) {
            FriendshipLevel.LEVEL_0 -> StringResolver.toStringDesc(StringIds.levelIcon0)
            FriendshipLevel.LEVEL_1 -> StringResolver.toStringDesc(StringIds.levelIcon1)
            FriendshipLevel.LEVEL_2 -> StringResolver.toStringDesc(StringIds.levelIcon2)
            FriendshipLevel.LEVEL_3 -> StringResolver.toStringDesc(StringIds.levelIcon3)
            FriendshipLevel.LEVEL_4 -> StringResolver.toStringDesc(StringIds.levelIcon4)
            FriendshipLevel.LEVEL_5 -> StringResolver.toStringDesc(StringIds.levelIcon5)
        }

    /**
     * Editing is allowed only for personal trackers whose trainer is not in DravoMex.
     */
    val isEditable: Boolean = !params.isTrainerInDravoMex && params.trackerType == FriendshipTrackerType.Personal

    /**
     * Starts in the loading state.
     */
    val isLoading: MutableObservableData<Boolean> = MutableObservableData(true)

    var disposable: Disposable? = null

    override fun getTag(): String = tag

    interface TrackerPreviewListener {
        fun showMessage(message: StringDesc)
        fun showPlanInfo(dialogDefinition: DialogDefinition)
        fun hideProgress()
        fun finish()
        fun showEmptyState()
    }
}
