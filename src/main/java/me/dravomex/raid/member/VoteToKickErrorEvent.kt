/*
 * Reports a failed kick vote by passing the fixed kickVoteFailed string to the room events'
 * showPokemonInfo.
 */
package me.dravomex.raid.member

import app.icons.StringIds
import app.observable.StringResolver

object VoteToKickErrorEvent : (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(roomEvents: BrideNorMembersViewModel.RoomEvents) {
        roomEvents.showPokemonInfo(
            StringResolver.resource(StringIds.kickVoteFailed)
        )
    }
}
