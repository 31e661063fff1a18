/*
 * When invoked, sends a bodyless GET to the trade_list path and decodes the reply as
 * TraderListResponse. NegotiationManager uses it as the loader for the trader list.
 */
package me.dravomex.negotiation

import app.trade.TradeContext
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.TraderListResponse

class TradeContextLoadTraderList1(private val tradeContext: TradeContext) :
    Function0<TraderListResponse> {
    override fun invoke(): TraderListResponse =
        tradeContext.tradeService
            .requestNoBody(HttpMethod.Get, "trade_list", TraderListResponse.serializer(), null)
}
