/*
 * Holds the tracker being updated and turns it into FriendshipTrackerParams for the screenshot
 * selector screen when the view model is constructed. A tracker type string of "personal" becomes
 * Personal and any other value becomes Collaborative. The plan copies the days, cost and type from
 * the plan info. Events go to an UpdateTrackerScreenshotSelectorListener through a dispatcher on
 * the main executor.
 */
package app.friendship4

import app.base.BaseViewModel
import app.logging.Logger2
import app.threading.mainExecutor
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerPlan
import me.dravomex.network.model.FriendshipTrackerType

class UpdateTrackerScreenshotSelectorViewModel(
    private val info: FriendshipTrackerInfo,
    logger: Logger2
) : BaseViewModel(logger) {

    private val tag = "UpdateTrackerScreenshotSelectorViewModel"

    val events = EventsDispatcher<UpdateTrackerScreenshotSelectorListener>(mainExecutor())

    val selector =
        FriendshipTrackerParams(
            friendUserId = info.userInfo?.userId,
            friendName = info.userInfo?.username,
            trackerType =
                if (info.trackerType == "personal") {
                    FriendshipTrackerType.Personal
                } else {
                    FriendshipTrackerType.Collaborative
                },
            plan =
                FriendshipTrackerPlan(
                    days = info.planInfo?.type?.targetInteractionDays!!,
                    cost = info.planInfo?.cost,
                    type = info.planInfo?.type
                ),
            isUpdateCollaborativeInteraction = true
        )

    override fun getTag(): String = tag

    /** The tracker being updated, for the screen and its events (the `info` extension reads it). */
    val trackerInfo: FriendshipTrackerInfo get() = info

    interface UpdateTrackerScreenshotSelectorListener {
        fun onTrackerUpdated(params: UpdateFriendshipTrackerParams)

        fun onItemAction(message: StringDesc)
    }
}
