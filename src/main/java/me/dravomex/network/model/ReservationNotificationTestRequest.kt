/*
 * Wraps a registration token for a notification test call, with equality, hashing and text form
 * all based on that one token.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReservationNotificationTestRequest(
    @SerialName("registration_token")
    val registrationToken: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationNotificationTestRequest) return false
        if (registrationToken != other.registrationToken) return false
        return true
    }

    override fun hashCode(): Int {
        // A null token hashes to 0, which matches equals treating two null tokens as equal.
        return registrationToken?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ReservationNotificationTestRequest(registrationToken=$registrationToken)"
    }
}
