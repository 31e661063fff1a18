/*
 * Server alert reporting a received tip, mapping snake_case JSON keys onto properties; variant may
 * be null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level name is the discriminator value that selects this subtype when decoding a
 * ServerAlertResponse polymorphically.
 */
@Serializable
@SerialName("receive_tip")
data class ReceivedTipAlert(
    @SerialName("coin_amount")
    val coinAmount: Int,
    @SerialName("receive_time")
    val receiveTime: Long,
    val dex: Int,
    val variant: Int?,
    @SerialName("object_id")
    val objectId: Int,
) : ServerAlertResponse()
