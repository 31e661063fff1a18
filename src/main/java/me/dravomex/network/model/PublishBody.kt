/*
 * Holds a request body serialized to JSON, with snake_case keys for the move, shiny, owned and
 * caught-time fields.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a caller must supply every value, and caughtTime is the only one
 * that may be null.
 */
@Serializable
data class PublishBody(
    val dex: Int,
    val variant: Int,
    val event: Int,
    val level: Double,
    val cp: Int,
    @SerialName("fast_move")
    val fastMove: Int,
    @SerialName("charged_move")
    val chargedMove: Int,
    @SerialName("second_charged_move")
    val secondChargedMove: Int,
    @SerialName("shiny")
    val isShiny: Boolean,
    @SerialName("owned")
    val isOwned: Boolean,
    @SerialName("caught_time")
    val caughtTime: String?
)
