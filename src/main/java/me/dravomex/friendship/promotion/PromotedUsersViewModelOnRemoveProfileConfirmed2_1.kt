/*
 * An event that carries a failed remove-profile response and shows the server's message text. If
 * the response has no message, it shows the generic server-error string instead.
 */
package me.dravomex.friendship.promotion

import app.observable.StringResolver
import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import me.dravomex.network.model.BaseResponse
import app.icons.StringIds

/** @see PromotedUsersViewModel.onRemoveProfileConfirmed */
class PromotedUsersViewModelOnRemoveProfileConfirmed2_1(
        val response: BaseResponse
) : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        // The server message is wrapped as raw text, not looked up as a resource. Only a null
        // message falls back to the generic string.
        eventsReceiver.showMessage(
                response.message?.let(StringResolver::raw)
                        ?: StringResolver.resource(StringIds.simple_generic_server_error)
        )
    }
}
