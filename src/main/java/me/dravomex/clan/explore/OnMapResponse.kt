/*
 * Publishes a region search's clan list to mapClans, which also updates moveLocationButtonUp.
 */
package me.dravomex.clan.explore

import me.dravomex.network.model.SearchClanResponse

class OnMapResponse(private val model: ExploreClansViewModel) : (SearchClanResponse) -> Unit {
    override fun invoke(it: SearchClanResponse) {
        model.mapClans.value = it.clanList
    }
}
