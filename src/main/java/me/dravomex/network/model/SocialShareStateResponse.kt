/*
 * Decodes a social-share state reply; JSON keys success, msg and result_code map to renamed
 * properties, and defaults let absent keys decode.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
data class SocialShareStateResponse(
    @SerialName(value = "success") override val isSuccess: Boolean = false,
    @SerialName(value = "msg") val message: String? = null,
    val coin: Int? = null,
    val keywords: List<String>? = null,
    @SerialName(value = "result_code") val resultCode: Int? = null
) : Result
