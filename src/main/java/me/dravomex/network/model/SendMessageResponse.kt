/*
 * Decoded reply with a success flag and an optional message from the keys success and msg; both
 * have defaults, so an empty JSON object decodes to false and null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
class SendMessageResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null
) : Result {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendMessageResponse) return false
        if (isSuccess != other.isSuccess) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // A success with a null message hashes to 31, and a failure with a null message hashes to
        // 0.
        var result = if (isSuccess) 1 else 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SendMessageResponse(isSuccess=$isSuccess, message=$message)"
    }
}
