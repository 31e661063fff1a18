/*
 * Invoking it sets the wrapped AdRemovalRequest as the value of the supplied QueryBuilder.
 */
package me.dravomex.network

import me.dravomex.network.model.AdRemovalRequest
import network.QueryBuilder

class RemoveAdsQuery(
    private val adRemovalRequest: AdRemovalRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = adRemovalRequest
    }
}
