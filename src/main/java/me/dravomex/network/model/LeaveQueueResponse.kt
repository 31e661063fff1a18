/*
 * Holds a reply with a success flag, a message from "msg" and a numeric code from "result_code",
 * each false or null when the key is missing. Result's success check reads the flag, while
 * equality and hashing use all three fields.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LeaveQueueResponse(
    val success: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("result_code")
    val resultCode: Int? = null,
) : Result {
    override val isSuccess: Boolean get() = success

    override fun toString(): String {
        return "LeaveQueueResponse(isSuccess=$success, message=$message, resultCode=$resultCode)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaveQueueResponse) return false
        if (success != other.success) return false
        if (message != other.message) return false
        if (resultCode != other.resultCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = if (success) 1 else 0
        result = 31 * result + (message?.hashCode() ?: 0)
        // A boxed Int hashes to its own value, so false, a null message and code 3 yield 3.
        result = 31 * result + (resultCode?.hashCode() ?: 0)
        return result
    }
}
