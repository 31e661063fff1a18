package me.dravomex.network.model

import kotlinx.serialization.Serializable

/** Body of forget_password: the account's e-mail address. */
@Serializable
data class ResetPasswordRequest(val email: String)
