/*
 * Bound reference to onKickActionClicked on a ClanInfoViewModel receiver. invoke casts the
 * argument to ClanMemberItem and passes a KickActionClickedEvent, built from both the member and
 * the view model, to eventsDispatcher.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import gb.h_2
import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.ClanMemberItem

class MemberKickActionRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ClanInfoViewModel::class.java, "onKickActionClicked",
    "onKickActionClicked(Lme/dravomex/network/model/ClanMemberItem;)V", 0
), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val item = o as ClanMemberItem
        val viewModel = receiver as ClanInfoViewModel
        viewModel.eventsDispatcher.b(KickActionClickedEvent(item, viewModel))
        return h_2.a
    }
}
