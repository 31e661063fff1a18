/*
 * When invoked, it assigns the BrideNorRatingRequest it wraps as the value of the given
 * QueryBuilder.
 */
package me.dravomex.network

import me.dravomex.network.model.BrideNorRatingRequest
import network.QueryBuilder

class RateBrideNorQuery(
    private val request: BrideNorRatingRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
