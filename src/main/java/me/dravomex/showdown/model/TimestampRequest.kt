/*
 * A client request serialized under the name "timestamp", carrying one Long token.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("timestamp")
data class TimestampRequest(val token: Long) : ShowdownClientRequest()
