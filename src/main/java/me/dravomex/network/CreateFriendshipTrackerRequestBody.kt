/*
 * Stores the CreateFriendshipTrackerRequest as QueryBuilder.value, so
 * createFriendshipTrackerRequest posts it as the JSON body.
 */
package me.dravomex.network

import me.dravomex.network.model.CreateFriendshipTrackerRequest
import network.QueryBuilder

class CreateFriendshipTrackerRequestBody(private val request: CreateFriendshipTrackerRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
