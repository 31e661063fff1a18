package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import app.icons.StringIds
import text.resourceText

object PromotedUsersViewModelOnRewardedVideoClosedEarly : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        // Only shows the failed-to-watch message; nothing else is dispatched.
        eventsReceiver.showMessage(resourceText(StringIds.failed_to_watch_ad))
    }
}
