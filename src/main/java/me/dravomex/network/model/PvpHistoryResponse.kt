/*
 * Decodes one PvP history reply and exposes its success flag through Result.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reply with none of these keys decodes as a failure, with no message and no matches.
 */
@Serializable
data class PvpHistoryResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    val matches: List<PvpHistoryItem>? = null
) : Result
