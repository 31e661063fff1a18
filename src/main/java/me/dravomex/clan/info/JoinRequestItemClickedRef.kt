/*
 * Bound reference to onClanJoinRequestItemClicked on a ClanInfoViewModel receiver. invoke casts
 * the argument to ClanJoinRequestItem, which throws for any other type, and passes a
 * JoinRequestItemClickedEvent for that item to the view model's eventsDispatcher.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import gb.h_2
import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.ClanJoinRequestItem

class JoinRequestItemClickedRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ClanInfoViewModel::class.java, "onClanJoinRequestItemClicked",
    "onClanJoinRequestItemClicked(Lme/dravomex/network/model/ClanJoinRequestItem;)V", 0
), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val item = o as ClanJoinRequestItem
        (receiver as ClanInfoViewModel).eventsDispatcher.b(JoinRequestItemClickedEvent(item))
        return h_2.a
    }
}
