/*
 * Sends an acknowledgement for one server alert. When invoked, it builds a ServerAlertAckRequest
 * from the captured alert type and id, posts it to "dialog/ack" through the holder's trade
 * service, and returns whatever that request call yields.
 */
package me.dravomex.alert.server

import app.billing.TradeServiceHolder
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.ServerAlertAckRequest

public class ServerAlertRepositoryAckServerAlert1(
  private val holder: TradeServiceHolder,
  private val alertType: String,
  private val alertId: Int
) : Function0<Any> {
  override fun invoke(): Any {
    val service: PriveZoService = this.holder.tradeService
    val data: ServerAlertAckRequest = ServerAlertAckRequest(this.alertType, this.alertId)
    return service.request(HttpMethod.Post, "dialog/ack",
        ServerAlertAckRequest.Companion.serializer(), BaseResponse.Companion.serializer(), { it.value = data })
  }


}
