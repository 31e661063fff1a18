/*
 * Request body that carries one token, which may be null.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

/**
 * The token has no default, so it must always be passed.
 */
@Serializable
data class ClanJoinRequest(
    val token: String?
)
