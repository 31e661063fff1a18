/*
 * Decoded location reply: the keys success, msg and last_update_ts map to renamed properties, and
 * any absent key takes its default.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserLocationResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerialName("last_update_ts")
    val lastUpdateTs: Long? = null
) : Result
