/*
 * Holds a trade list id and the offerer and offeree ids. When invoked, it sends them to
 * offerPokemon as an OfferPokemonRequest and returns the BaseResponse.
 */
package me.dravomex.negotiation

import app.trade.TradeContext
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.OfferPokemonRequest

class TradeContextOfferPokemon1(
    private val tradeContext: TradeContext,
    private val tradeListId: Int,
    private val offererId: Long,
    private val offereeId: Long
) : Function0<BaseResponse> {
    override fun invoke(): BaseResponse = tradeContext.tradeService
        .offerPokemon(tradeListId, OfferPokemonRequest(offererId, offereeId))
}
