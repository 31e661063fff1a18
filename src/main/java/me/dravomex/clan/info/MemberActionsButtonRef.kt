/*
 * Bound reference to onActionsButtonClicked on a ClanInfoViewModel receiver. invoke casts the
 * argument to ClanMemberItem and passes an ActionsButtonClickedEvent, built from that member and
 * the view model, to eventsDispatcher.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import gb.h_2
import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.ClanMemberItem

class MemberActionsButtonRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ClanInfoViewModel::class.java, "onActionsButtonClicked",
    "onActionsButtonClicked(Lme/dravomex/network/model/ClanMemberItem;)V", 0
), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val item = o as ClanMemberItem
        val viewModel = receiver as ClanInfoViewModel
        viewModel.eventsDispatcher.b(ActionsButtonClickedEvent(item, viewModel))
        return h_2.a
    }
}
