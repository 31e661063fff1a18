/*
 * Serializable item of three nullable integers; each decodes to null when absent from JSON.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AutoJoinQueuePositionItem(
    val dex: Int? = null,
    val variant: Int? = null,
    @SerialName("user_count") val userCount: Int? = null
)
