/*
 * Event showing the promote-reward string as a plain message through the events listener.
 */
package me.dravomex.friendship.promotion

import app.icons.StringIds
import app.observable.StringResolver

object PromoteRewardMessage: (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {

    override fun invoke(events: PromotedUsersViewModel.PromotedUsersEvents) {
        events.showMessage(StringResolver.resource(StringIds.promoteRewardMessage))
    }

}
