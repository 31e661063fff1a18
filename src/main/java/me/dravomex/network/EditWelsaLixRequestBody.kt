/*
 * Places the EditWelsaLixRequest in QueryBuilder.value, which request() serializes as the JSON
 * request body.
 */
package me.dravomex.network

import me.dravomex.network.model.EditWelsaLixRequest
import network.QueryBuilder

class EditWelsaLixRequestBody(private val request: EditWelsaLixRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
