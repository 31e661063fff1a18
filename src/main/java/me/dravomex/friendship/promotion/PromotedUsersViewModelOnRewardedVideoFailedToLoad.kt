package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import app.icons.StringIds
import text.resourceText

object PromotedUsersViewModelOnRewardedVideoFailedToLoad : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        // Uses its own failed-to-load string, separate from the closed-early message.
        eventsReceiver.showMessage(resourceText(StringIds.failed_to_load_video))
    }
}
