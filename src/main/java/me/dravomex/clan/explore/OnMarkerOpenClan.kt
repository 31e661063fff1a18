/*
 * Opens a marker's clan through the model's decision method with the MapSearchFallback source. The
 * events argument is not used, because the model dispatches its own command.
 */
package me.dravomex.clan.explore

import me.dravomex.clan.info.ClanInfoViewModel

class OnMarkerOpenClan(private val model: ExploreClansViewModel, private val clanId: String) :
    (ExploreClansViewModel.Events) -> Unit {
    override fun invoke(events: ExploreClansViewModel.Events) {
        model.decideDisplayingClanScreenOrPokeMateHook(clanId, ClanInfoViewModel.NavigationSource.MapSearchFallback)
    }
}
