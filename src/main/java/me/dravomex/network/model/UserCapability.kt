/*
 * Holds whether a user action is allowed, defaulting to disallowed with no reason.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class UserCapability(
    val allowed: Boolean = false,
    val reason: String? = null,
)
