/*
 * On invocation it assigns the held FriendshipTrackerUpdateInteractionRequest as the value of the
 * QueryBuilder it receives.
 */
package me.dravomex.network

import me.dravomex.network.model.FriendshipTrackerUpdateInteractionRequest
import network.QueryBuilder

class RegisterFriendshipTrackerInteractionQuery(
    private val request: FriendshipTrackerUpdateInteractionRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
