/*
 * Sends a gym URL for preview: invoke wraps url in a PreviewGymRequest, POSTs it to the fixed
 * preview path and decodes a PreviewGymResponse.
 */
package me.dravomex.elite

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.PreviewGymRequest
import me.dravomex.network.model.PreviewGymResponse
import app.trade3.TradeSession

class PreviewGymCall(
    private val tradeSession: TradeSession,
    private val url: String,
) : () -> PreviewGymResponse {
    override fun invoke(): PreviewGymResponse {
        val request = PreviewGymRequest(url = url)
        // As in CreateGymCall, body is the request serializer and bodySerializer the response one,
        // and the lambda returns the request built above.
        return tradeSession.priveZoService.requestWithBody(
            method = HttpMethod.Post,
            path = "elite_raids/gym/preview",
            body = PreviewGymRequest.serializer(),
            bodySerializer = PreviewGymResponse.serializer(),
            value = { request },
        )
    }
}
