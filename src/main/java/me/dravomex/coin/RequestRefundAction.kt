/*
 * Submits a refund for one transaction. reasonCode and the optional reasonText go into
 * RequestRefundRequest, which requestRefundBody wraps. The POST goes to transaction/refund/<id>
 * and returns a RequestRefundResponse.
 */
package me.dravomex.coin

import app.coin.ui.TradeDependencies
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.RequestRefundRequest
import me.dravomex.network.model.RequestRefundResponse
import me.dravomex.network.requestRefundBody

/**
 * reasonText may be null, so a request can carry only the reason code.
 */
class RequestRefundAction(private val dependencies: TradeDependencies, private val transactionId: Int, private val reasonCode: Int, private val reasonText: String?) : () -> RequestRefundResponse {
    override fun invoke(): RequestRefundResponse {
        return dependencies.tradeService.request(HttpMethod.Post, "transaction/refund/$transactionId", RequestRefundRequest.serializer(), RequestRefundResponse.serializer(), requestRefundBody(RequestRefundRequest(reasonCode, reasonText)))
    }
}
