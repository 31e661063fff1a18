/*
 * Invoking it assigns the wrapped FriendshipRequestActionRequest as the value of the QueryBuilder
 * passed in.
 */
package me.dravomex.network

import me.dravomex.network.model.FriendshipRequestActionRequest
import network.QueryBuilder

class SetFriendshipRequestStateQuery(
    private val request: FriendshipRequestActionRequest
) : (QueryBuilder) -> Unit {

    override fun invoke(query: QueryBuilder) {
        query.value = request
    }

}
