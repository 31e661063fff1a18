/*
 * Deserializes the showdown config reply into a Result; missing keys take the defaults, so a reply
 * without success reads as failure with cost zero, and message is read from the key msg.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PvpShowdownConfigResponse(
    @SerialName("coin_enabled") val coinEnabled: Boolean = false,
    @SerialName("simulation_cost") val simulationCost: Int = 0,
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
) : Result
