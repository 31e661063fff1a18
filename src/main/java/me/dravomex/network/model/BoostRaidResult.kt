/*
 * Serializable reply to a raid boost that implements Result. A missing success field decodes as
 * false, and msg and result_code stay null when absent.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
data class BoostRaidResult(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null,
): Result
