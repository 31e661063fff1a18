/*
 * Builds a SearchUserAppsRequest from username, planId and interactDay and returns the service's
 * searchUserApps response. Unlike the create call, it sends no type, userId or upgrade flag.
 */
package me.dravomex.friendship

import me.dravomex.network.model.SearchUserAppsRequest
import me.dravomex.network.model.SearchUserAppsResponse

class SearchTrackerUserAppsCall(
    val repository: FriendshipRepository,
    val username: String,
    val planId: Int,
    val interactDay: Int,
) : () -> SearchUserAppsResponse {
    override operator fun invoke(): SearchUserAppsResponse {
        val body = SearchUserAppsRequest(username, planId, interactDay)
        return repository.service.searchUserApps(body)
    }
}
