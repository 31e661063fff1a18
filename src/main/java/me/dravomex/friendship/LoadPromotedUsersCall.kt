/*
 * Passes vivillonCountry to the service's loadPromotedUsers when invoked and returns its typed
 * response unchanged.
 */
package me.dravomex.friendship

import me.dravomex.network.model.PromotedUsersResponse

class LoadPromotedUsersCall(
    val repository: FriendshipRepository,
    val vivillonCountry: String,
) : () -> PromotedUsersResponse {
    override operator fun invoke(): PromotedUsersResponse {
        return repository.service.loadPromotedUsers(vivillonCountry)
    }
}
