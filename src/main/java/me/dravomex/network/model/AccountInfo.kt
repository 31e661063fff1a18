/*
 * Serializable account details holding only the email address.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountInfo(
    val email: String
)
