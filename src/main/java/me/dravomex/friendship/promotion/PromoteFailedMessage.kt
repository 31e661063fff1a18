/*
 * Event showing the promote-failed string; ResponseMessageAction falls back to this string when a
 * response carries no message.
 */
package me.dravomex.friendship.promotion

import app.icons.StringIds
import app.observable.StringResolver

object PromoteFailedMessage: (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {

    override fun invoke(events: PromotedUsersViewModel.PromotedUsersEvents) {
        events.showMessage(StringResolver.resource(StringIds.promoteFailed))
    }

}
