/*
 * Holds one member and, when run, fills the named second vote-kick string with the username and
 * passes it to showPokemonInfo; a null username becomes an empty string.
 */
package me.dravomex.raid.member

import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import app.icons.StringIds

class VoteKickNamedSecondEvent(private val profileItem: BrideNorMemberItem) :
    (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(events: BrideNorMembersViewModel.RoomEvents) {
        events.showPokemonInfo(format(StringIds.voteKickNamedSecond, profileItem.username ?: ""))
    }
}
