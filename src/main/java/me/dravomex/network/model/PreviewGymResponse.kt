/*
 * Decodes the reply to a gym preview and implements Result so callers can check isSuccess
 * alongside the message and result code.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

/**
 * Every field has a default, so a reply missing keys still decodes; a bare {} yields isSuccess
 * false and everything else null.
 */
@Serializable
data class PreviewGymResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null,
    val location: GymLocation? = null,
    val name: String? = null,
    @SerialName("generated_name") val generatedName: String? = null,
) : Result
