/*
 * Serializable nudge reply whose isSuccess satisfies the Result type imported under the alias
 * ErrorMessage.
 */
package me.dravomex.network.model

import app.model3.Result as ErrorMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields fall back to false or null, so a partial reply still decodes.
 */
@Serializable
data class NudgeResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,

    @SerialName("msg")
    val message: String? = null,

    @SerialName("result_code")
    val resultCode: Int? = null,
) : ErrorMessage
