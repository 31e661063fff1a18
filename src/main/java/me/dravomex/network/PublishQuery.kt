/*
 * Hands the wrapped PublishBody to a QueryBuilder by assigning it as the builder's value when
 * invoked.
 */
package me.dravomex.network

import me.dravomex.network.model.PublishBody
import network.QueryBuilder

class PublishQuery(
    private val publishBody: PublishBody
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = publishBody
    }
}
