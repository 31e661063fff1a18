/*
 * Holds one member and, when run against the room events, shows that member's profile.
 */
package me.dravomex.raid.member

import me.dravomex.network.model.BrideNorMemberItem

class ProfileItemClickedEvent(private val profileItem: BrideNorMemberItem) :
    (BrideNorMembersViewModel.RoomEvents) -> Unit {

    override fun invoke(events: BrideNorMembersViewModel.RoomEvents) {
        events.showMemberProfile(profileItem)
    }
}
