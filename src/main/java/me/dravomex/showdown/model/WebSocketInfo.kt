/*
 * Serializable websocket endpoint: a port plus an address read from the JSON key "ip".
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebSocketInfo(
   @SerialName("ip")
   val ipAddress: String,
   val port: Int
)
