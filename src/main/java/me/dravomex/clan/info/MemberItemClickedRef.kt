package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.ClanMemberItem

/**
 * Bound reference to onClanMemberItemClicked. Each call hands eventsDispatcher a
 * MemberItemClickedEvent carrying the clicked member.
 */
class MemberItemClickedRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ClanInfoViewModel::class.java, "onClanMemberItemClicked",
    "onClanMemberItemClicked(Lme/dravomex/network/model/ClanMemberItem;)V", 0
), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val item = o as ClanMemberItem
        (receiver as ClanInfoViewModel).events.dispatchEvent(MemberItemClickedEvent(item))
        return Unit
    }
}
