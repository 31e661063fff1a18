/*
 * Body for changing the account email, sending the password along with the new address.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditEmailRequest(
    @SerialName("new_email") val newEmail: String,
    @SerialName("password") val password: String
)
