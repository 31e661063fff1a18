/*
 * Reply body that maps the JSON keys "success" and "msg"; missing keys decode as false and null.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FcmRegisterResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null
) : Result
