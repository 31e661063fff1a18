/*
 * Stateless event that resolves the second vote-kick string from its resource id and passes it to
 * showPokemonInfo on the receiver.
 */
package me.dravomex.raid.member

import app.icons.StringIds
import app.observable.StringResolver.resource as resolve

object VoteKickSecondEvent : (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(events: BrideNorMembersViewModel.RoomEvents) {
        events.showPokemonInfo(resolve(StringIds.voteKickSecond))
    }
}
