/*
 * Decoded reply to a manual verification request, whose isSuccess satisfies the Result interface.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

/**
 * Level, trainer_name and friendship_code have no defaults, so decoding needs them; a missing
 * success reads as false.
 */
@Serializable
data class ManualVerificationResponse(
   @SerialName("level") val level: Int,
    @SerialName("trainer_name") val trainerName: String,
    @SerialName("friendship_code") val welsaLix: String,
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null
) : Result
