/*
 * Models a server reply that lists recent messages and exposes its success flag as
 * Result.isSuccess. The messages key decodes into LastMessageItem values, whose concrete types are
 * that sealed class's subclasses. A missing key leaves the list null, which is distinct from an
 * empty list.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LastMessagesResponse(
        val success: Boolean = false,
        @SerialName("msg") val message: String? = null,
        @SerialName("messages") val messages: List<LastMessageItem>? = null
) : Result {
    override val isSuccess get() = success

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastMessagesResponse) return false

        if (success != other.success) return false
        if (message != other.message) return false
        // Lists are compared element by element in order, so the same items in a different order
        // are unequal.
        if (messages != other.messages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (success) 1 else 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (messages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LastMessagesResponse(" +
                "isSuccess=$success, " +
                "message=$message, " +
                "messages=$messages" +
                ")"
    }
}
