/*
 * Loads the refund reasons for one transaction with a bodyless GET whose path ends in the id. For
 * example, id 42 requests transaction/refund_reasons/42 and returns a RefundReasonsResponse.
 */
package me.dravomex.coin

import app.coin.ui.TradeDependencies
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.RefundReasonsResponse

class GetRefundReasonsAction(private val dependencies: TradeDependencies, private val transactionId: Int) : () -> RefundReasonsResponse {
    override fun invoke(): RefundReasonsResponse {
        return dependencies.tradeService.requestNoBody(HttpMethod.Get, "transaction/refund_reasons/$transactionId", RefundReasonsResponse.serializer(), null)
    }
}
