/*
 * Body sent when signing out, holding one optional registration token.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default allows building it with no arguments.
 */
@Serializable
data class LogoutRequest(
    @SerialName("registration_token") val registrationToken: String? = null,
)
