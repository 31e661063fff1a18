/*
 * Query builder block that only sets the TradeOfferStateRequest as the QueryBuilder's value,
 * adding no other parameters.
 */
package me.dravomex.network

import me.dravomex.network.model.TradeOfferStateRequest
import network.QueryBuilder

public class UpdateTradeOfferStateQuery(
    private val tradeOfferStateRequest: TradeOfferStateRequest
): (QueryBuilder) -> Unit {

    override fun invoke(builder: QueryBuilder) {
        builder.value = tradeOfferStateRequest
    }
}
