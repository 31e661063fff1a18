/*
 * Invoking it stores the held RedeemChallengeCodeRequest as the value of the QueryBuilder passed
 * in.
 */
package me.dravomex.network

import me.dravomex.network.model.RedeemChallengeCodeRequest
import network.QueryBuilder

class RedeemChallengeCodeQuery(
    private val request: RedeemChallengeCodeRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
