/*
 * Serializable pair of a type string and an integer sent under object_id; neither property has a
 * default, so decoding a payload that lacks either key fails.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ServerAlertAckRequest(
    val type: String,
    @SerialName("object_id") val objectId: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerAlertAckRequest) return false
        if (type != other.type) return false
        if (objectId != other.objectId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // The Int is added directly; for example, a type hashing to 2 with objectId 5 gives 31·2+5
        // = 67.
        result = 31 * result + objectId
        return result
    }

    override fun toString(): String {
        return "ServerAlertAckRequest(type=$type, objectId=$objectId)"
    }
}
