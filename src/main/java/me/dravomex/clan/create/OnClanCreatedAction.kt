/*
 * Finishing step of clan creation: opens the created clan when its id exists, otherwise calls
 * finish.
 */
package me.dravomex.clan.create

import me.dravomex.clan.create.details.CreateClanDetailsViewModel

class OnClanCreatedAction(
    val result: CreateClanDetailsViewModel.NavigationEvent
) : Function1<CreateClanViewModel.CreateClanListener, Unit> {

    override fun invoke(listener: CreateClanViewModel.CreateClanListener) {
        // Throws if given any NavigationEvent other than ClanCreated.
        val clanId = (result as CreateClanDetailsViewModel.NavigationEvent.ClanCreated).clanId

        listener.apply {
            clanId?.let { openClan(clanId) }
                ?: finish()
        }
    }
}
