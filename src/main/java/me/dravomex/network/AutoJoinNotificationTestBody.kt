/*
 * Puts the AutoJoinNotificationTestRequest into QueryBuilder.value, which request() then
 * serializes as the JSON request body.
 */
package me.dravomex.network

import me.dravomex.network.model.AutoJoinNotificationTestRequest
import network.QueryBuilder

class AutoJoinNotificationTestBody(private val request: AutoJoinNotificationTestRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
