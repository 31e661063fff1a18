/*
 * Holds a reply with a success flag, a message from the "msg" key and an optional raid message
 * list; absent keys stay false or null. Result's success check reads the flag.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LastRaidMessagesResponse(
    val success: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    val messages: List<LastRaidMessageItem>? = null,
) : Result {
    override val isSuccess: Boolean get() = success

    override fun toString(): String {
        return "LastRaidMessagesResponse(isSuccess=$success, message=$message, messages=$messages)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastRaidMessagesResponse) return false
        if (success != other.success) return false
        if (message != other.message) return false
        if (messages != other.messages) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeds with 1 or 0, then takes 31 times the running value plus each field's hash, with
        // nulls adding 0: success alone gives 31*31 = 961.
        var result = if (success) 1 else 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (messages?.hashCode() ?: 0)
        return result
    }
}
