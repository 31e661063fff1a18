/*
 * Bound reference to onProfileActionClicked on a ClanInfoViewModel receiver. invoke casts the
 * argument to ClanMemberItem and passes a ProfileActionClickedEvent to eventsDispatcher. Only the
 * member goes into that event, not the view model.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import gb.h_2
import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.ClanMemberItem

class MemberProfileActionRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ClanInfoViewModel::class.java, "onProfileActionClicked",
    "onProfileActionClicked(Lme/dravomex/network/model/ClanMemberItem;)V", 0
), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val item = o as ClanMemberItem
        val viewModel = receiver as ClanInfoViewModel
        viewModel.eventsDispatcher.b(ProfileActionClickedEvent(item))
        return h_2.a
    }
}
