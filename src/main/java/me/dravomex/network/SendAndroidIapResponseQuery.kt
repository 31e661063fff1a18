/*
 * Invoking it assigns the wrapped AndroidIabRequest as the value of the supplied QueryBuilder.
 */
package me.dravomex.network

import me.dravomex.network.model.AndroidIabRequest
import network.QueryBuilder

class SendAndroidIapResponseQuery(
    private val request: AndroidIabRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
