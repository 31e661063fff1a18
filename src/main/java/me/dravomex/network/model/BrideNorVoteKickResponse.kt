/*
 * Vote-kick response decoded by kotlinx.serialization; each field has a default, so a body without
 * a key still decodes.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class BrideNorVoteKickResponse(
    val success: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null,
) : Result {
    /**
     * Feeds the Result interface, so a body without "success" reads as a failure.
     */
    override val isSuccess: Boolean get() {
        return success
    }

    override fun toString(): String {
        return "BrideNorVoteKickResponse(isSuccess=$success, message=$message, resultCode=$resultCode)"
    }
}
