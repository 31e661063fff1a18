/*
 * Shows the same kickVoteFailed string through showPokemonInfo as VoteToKickErrorEvent, so the
 * user sees no difference between the two events.
 */
package me.dravomex.raid.member

import app.icons.StringIds
import app.observable.StringResolver

object VoteToKickFailedEvent : (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(roomEvents: BrideNorMembersViewModel.RoomEvents) {
        roomEvents.showPokemonInfo(
            StringResolver.resource(StringIds.kickVoteFailed)
        )
    }

}
