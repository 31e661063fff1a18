package me.dravomex.network.model

import kotlinx.serialization.Serializable

/**
 * Request body carrying the action to take on a clan join request.
 */
@Serializable
data class ClanJoinActionRequest(
    val action: ClanJoinAction
)
