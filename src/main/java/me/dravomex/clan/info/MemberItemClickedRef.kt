/*
 * Bound reference to onClanMemberItemClicked on a ClanInfoViewModel receiver. invoke casts the
 * argument to ClanMemberItem and passes a MemberItemClickedEvent for that member to the view
 * model's eventsDispatcher.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import gb.h_2
import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.ClanMemberItem

class MemberItemClickedRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ClanInfoViewModel::class.java, "onClanMemberItemClicked",
    "onClanMemberItemClicked(Lme/dravomex/network/model/ClanMemberItem;)V", 0
), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val item = o as ClanMemberItem
        (receiver as ClanInfoViewModel).eventsDispatcher.b(MemberItemClickedEvent(item))
        return h_2.a
    }
}
