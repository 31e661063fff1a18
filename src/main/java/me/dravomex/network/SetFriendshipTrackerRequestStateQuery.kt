/*
 * On invocation it sets the held FriendshipTrackerRequestActionRequest as the value of the
 * supplied QueryBuilder.
 */
package me.dravomex.network

import me.dravomex.network.model.FriendshipTrackerRequestActionRequest
import network.QueryBuilder

class SetFriendshipTrackerRequestStateQuery(
    private val request: FriendshipTrackerRequestActionRequest
) : (QueryBuilder) -> Unit {

    override fun invoke(query: QueryBuilder) {
        query.value = request
    }

}
