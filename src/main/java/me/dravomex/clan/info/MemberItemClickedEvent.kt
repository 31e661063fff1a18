/*
 * Event that, run against ClanInfoViewModel.ViewEvents, calls showMessage with the clan member's
 * user id converted to an Int.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.Lambda
import me.dravomex.network.model.ClanMemberItem

class MemberItemClickedEvent(val clanMember: ClanMemberItem) : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val viewEvents = o as ClanInfoViewModel.ViewEvents
        val userId: Number? = clanMember.userId
        // A member with no userId leaves the view untouched.
        if (userId != null) {
            viewEvents.showMessage(userId.toInt())
        }
        return Unit
    }
}
