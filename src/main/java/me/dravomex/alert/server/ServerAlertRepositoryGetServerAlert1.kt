/*
 * When invoked, fetches the currently active server alert with a bodiless GET to "dialog/active"
 * on the holder's trade service, decoding the reply as ServerAlertResponse.
 */
package me.dravomex.alert.server

import app.billing.TradeServiceHolder
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.ServerAlertResponse

public class ServerAlertRepositoryGetServerAlert1(
  private val holder: TradeServiceHolder
) : Function0<Any> {
  override fun invoke(): Any {
    val service: PriveZoService = this.holder.tradeService
    return service.requestNoBody(HttpMethod.Get, "dialog/active",
        ServerAlertResponse.Companion.serializer(), null)
  }


}
