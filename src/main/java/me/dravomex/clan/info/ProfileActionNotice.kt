/*
 * Passes a clan member's user id to the view as showMessage's integer argument. A member with a
 * null userId triggers no call at all.
 */
package me.dravomex.clan.info

import me.dravomex.network.model.ClanMemberItem

internal class ProfileActionNotice(
    private val clanMember: ClanMemberItem,
) : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        clanMember.userId?.let {
            viewEvents.showMessage(it.toInt())
        }
    }
}
