/*
 * Pairs a PvpShowdownTeam payload with a numeric token as a client request.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic ShowdownClientRequest serialization, "team" is its type tag.
 */
@Serializable
@SerialName("team")
data class PokemonTeamRequest(
    val token: Long,
    val payload: PvpShowdownTeam
) : ShowdownClientRequest()
