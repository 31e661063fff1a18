/*
 * Serializable request body with one optional text under the message_content key; equality and
 * hash follow that single value, so two bodies with null content are equal.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SendMessageBody(
    @SerialName("message_content") val messageContent: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendMessageBody) return false
        if (messageContent != other.messageContent) return false
        return true
    }

    override fun hashCode(): Int {
        return messageContent?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SendMessageBody(messageContent=$messageContent)"
    }
}
