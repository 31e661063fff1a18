/*
 * Holds host details decoded from JSON, with the rating under host_rating and verified under its
 * own name; both are null when the key is absent.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HostInfo(
    val verified: String? = null,
    @SerialName("host_rating")
    val hostRating: Double? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostInfo) return false

        if (this.verified != other.verified) return false
        if (this.hostRating != other.hostRating) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so an instance with both fields null hashes to 0 and equals any
        // other such instance.
        var result = verified?.hashCode() ?: 0
        result = 31 * result + (hostRating?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HostInfo(" +
            "verified=$verified, " +
            "hostRating=$hostRating" +
        ")"
    }
}
