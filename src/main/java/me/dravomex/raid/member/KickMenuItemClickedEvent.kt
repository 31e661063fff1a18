/*
 * Holds one member and, when run against the room events, opens a kick confirmation for that
 * member.
 */
package me.dravomex.raid.member

import me.dravomex.network.model.BrideNorMemberItem

class KickMenuItemClickedEvent(private val profileItem: BrideNorMemberItem) :
    (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(events: BrideNorMembersViewModel.RoomEvents) {
        events.showKickConfirmation(profileItem)
    }
}
