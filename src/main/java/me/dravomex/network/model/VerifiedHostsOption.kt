/*
 * Holds a verified-hosts option decoded from JSON: an enabled flag, an optional cost and a
 * free-if-verified flag.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * freeIfVerified defaults to false but is nullable, so an explicit JSON null decodes to null.
 */
@Serializable
data class VerifiedHostsOption(
    val enabled: Boolean = false,
    val cost: Int? = null,
    @SerialName("free_if_verified")
    val freeIfVerified: Boolean? = false,
)
