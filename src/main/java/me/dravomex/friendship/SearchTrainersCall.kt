/*
 * Wraps the query in a SearchTrainersRequest and sends it through the repository's service.
 * FriendshipRepository.searchTrainers runs it through scheduler.single.
 */
package me.dravomex.friendship

import me.dravomex.network.model.SearchTrainersRequest
import me.dravomex.network.model.SearchTrainersResponse

class SearchTrainersCall(
    val repository: FriendshipRepository,
    val query: String,
) : () -> SearchTrainersResponse {
    override operator fun invoke(): SearchTrainersResponse {
        val body = SearchTrainersRequest(query)
        return repository.service.searchTrainers(body)
    }
}
