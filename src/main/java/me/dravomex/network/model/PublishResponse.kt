/*
 * Holds the decoded reply to a publish request: a success flag and message, plus optional text
 * fields for level, cp, moves, shiny and caught time.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a reply missing any key still decodes; a missing "success" then
 * reads as false and the rest as null.
 */
@Serializable
data class PublishResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    val level: String? = null,
    val cp: String? = null,
    @SerialName("fast_move") val fastMove: String? = null,
    @SerialName("charged_move") val chargedMove: String? = null,
    @SerialName("second_charged_move") val secondChargedMove: String? = null,
    val shiny: String? = null,
    @SerialName("caught_time") val caughtTime: String? = null,
) : Result
