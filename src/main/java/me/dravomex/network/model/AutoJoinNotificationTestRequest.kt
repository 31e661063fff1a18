/*
 * Serializable request body sending a nullable token as JSON key registration_token.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AutoJoinNotificationTestRequest(
    @SerialName("registration_token") val registrationToken: String?
)
