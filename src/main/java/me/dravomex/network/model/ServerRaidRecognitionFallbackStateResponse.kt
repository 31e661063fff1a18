/*
 * Server reply on raid recognition fallback; any field missing from the JSON leaves success false
 * and message and fallback null.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServerRaidRecognitionFallbackStateResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("fallback")
    val fallback: Boolean? = null,
) : Result
