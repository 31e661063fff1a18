/*
 * Event that, run against ClanInfoViewModel.ViewEvents, calls showMessage with the join request's
 * user id converted to an Int.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.Lambda
import me.dravomex.network.model.ClanJoinRequestItem

class JoinRequestItemClickedEvent(val requestItem: ClanJoinRequestItem) : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val viewEvents = o as ClanInfoViewModel.ViewEvents
        val userId: Number? = requestItem.userId
        // A request with no userId leaves the view untouched.
        if (userId != null) {
            viewEvents.showMessage(userId.toInt())
        }
        return Unit
    }
}
