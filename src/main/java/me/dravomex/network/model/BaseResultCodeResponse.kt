package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent "success" reads as failure; absent "result_code" stays null, not zero.
 */
@Serializable
data class BaseResultCodeResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null,
) : Result

/** The success flag under the name the cancel handler reads. */
val BaseResultCodeResponse.success: Boolean get() = isSuccess
