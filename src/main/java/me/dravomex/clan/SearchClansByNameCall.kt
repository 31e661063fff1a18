/*
 * Searches clans by name through the service's searchClans, with a SearchClanRequest that sets
 * only name. ClanRepository.searchClansByName runs it inside a Single.
 */
package me.dravomex.clan

import me.dravomex.network.model.SearchClanRequest
import me.dravomex.network.model.SearchClanResponse

class SearchClansByNameCall(
    private val repository: ClanRepository,
    private val name: String
) : () -> SearchClanResponse {
    override fun invoke(): SearchClanResponse {
        return repository.service.searchClans(SearchClanRequest(name = name))
    }
}
