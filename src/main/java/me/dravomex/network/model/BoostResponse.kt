/*
 * Serializable boost reply that implements Result. A missing success field reads as failure, and
 * msg defaults to null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
class BoostResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
): Result
