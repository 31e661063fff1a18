/*
 * Reads a share result from snake_case keys; a missing "success" key decodes as failure, and
 * missing msg or result_code become null.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialShareResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,

    @SerialName("msg")
    val message: String? = null,

    @SerialName("result_code")
    val resultCode: Int? = null,
): Result
