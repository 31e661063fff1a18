/*
 * Stores the EditUserProfileRequest as QueryBuilder.value, so request() sends it as the JSON
 * request body.
 */
package me.dravomex.network

import me.dravomex.network.model.EditUserProfileRequest
import network.QueryBuilder

class EditUserProfileBody(private val request: EditUserProfileRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
