/*
 * Puts the EditEmailRequest into QueryBuilder.value, which request() encodes as the JSON body.
 */
package me.dravomex.network

import me.dravomex.network.model.EditEmailRequest
import network.QueryBuilder

class EditEmailBody(private val request: EditEmailRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
