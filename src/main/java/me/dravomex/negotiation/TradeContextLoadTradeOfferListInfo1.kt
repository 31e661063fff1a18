/*
 * Wraps the getTradeOffer call for one other user as a no-argument function that can be run later.
 */
package me.dravomex.negotiation

import app.trade.TradeContext
import me.dravomex.network.model.TradeOfferListInfo

class TradeContextLoadTradeOfferListInfo1(
    private val tradeContext: TradeContext,
    private val otherUserId: Int
) : Function0<TradeOfferListInfo> {
    override fun invoke(): TradeOfferListInfo =
        tradeContext.tradeService.getTradeOffer(otherUserId)
}
