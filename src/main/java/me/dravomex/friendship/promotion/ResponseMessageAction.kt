/*
 * Event that shows the response's own message as raw text, or the promote-failed string when that
 * message is null.
 */
package me.dravomex.friendship.promotion

import app.icons.StringIds
import me.dravomex.network.model.BaseResultCodeResponse
import app.observable.StringResolver

class ResponseMessageAction(
    private val response: BaseResultCodeResponse): (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {

    override fun invoke(events: PromotedUsersViewModel.PromotedUsersEvents) {
        events.showMessage(response.message?.let(StringResolver::raw) ?:
            StringResolver.resource(StringIds.promoteFailed))
    }

}
