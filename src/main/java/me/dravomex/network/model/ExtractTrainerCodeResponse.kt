/*
 * Decodes a trainer code reply whose "success" key fills the Result flag isSuccess.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to false or null rather than failing.
 */
@Serializable
data class ExtractTrainerCodeResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,

    @SerialName("msg")
    val message: String? = null,

    @SerialName("trainer_code")
    val trainerCode: String? = null,
) : Result
