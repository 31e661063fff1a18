/*
 * Wraps one boost request as a zero-argument function: invoking it POSTs the BoostRequest, wrapped
 * in BoostPokemonBody, to the boost path of the target pokemon id through the held trade service
 * and returns the decoded BoostResponse.
 */
package me.dravomex.negotiation.boost

import me.dravomex.network.BoostPokemonBody
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BoostRequest
import me.dravomex.network.model.BoostResponse
import app.navigation3.TradeServiceHolder

internal class BoostPokemonCall(
    private val holder: TradeServiceHolder,
    private val targetPokemonId: Long,
    private val boostRequest: BoostRequest
) : () -> BoostResponse {

    override fun invoke(): BoostResponse {
        return holder.service.request(
            HttpMethod.Post,
            "user/pokemon/boost/$targetPokemonId",
            BoostRequest.serializer(),
            BoostResponse.serializer(),
            BoostPokemonBody(
                boostRequest
            )
        )
    }
}
