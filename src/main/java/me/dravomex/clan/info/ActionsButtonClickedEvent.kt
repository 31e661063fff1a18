/*
 * Event that, run against ClanInfoViewModel.ViewEvents, asks the view to confirm kicking
 * clanMember; isOwner is read from viewModel when the event runs, not when it is created.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.Lambda
import me.dravomex.network.model.ClanMemberItem

class ActionsButtonClickedEvent(
    val clanMember: ClanMemberItem,
    val viewModel: ClanInfoViewModel
) : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val viewEvents = o as ClanInfoViewModel.ViewEvents
        viewEvents.confirmKick(clanMember, viewModel.isOwner)
        return Unit
    }
}
