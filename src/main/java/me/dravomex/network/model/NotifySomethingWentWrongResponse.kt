/*
 * Response result where a missing success key decodes as false and a missing result_code as null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotifySomethingWentWrongResponse(
    @SerialName("success")
    val isSuccess: Boolean = false,
    @SerialName("result_code")
    val resultCode: Int? = null,
)
