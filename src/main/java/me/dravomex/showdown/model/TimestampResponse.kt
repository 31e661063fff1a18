/*
 * A server response named "timestamp"; token and payload both default to null when absent from
 * input.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("timestamp")
data class TimestampResponse(val token: Long? = null, val payload: Timestamp? = null) : ShowdownServerResponse()
