/*
 * Serializable request carrying the owner's rank (sent as owner_rank), a league, and rank
 * interval, level interval and source; those three are nullable but have no defaults, so callers
 * must pass them.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatePvpRoomRequest(
    @SerialName("owner_rank")
    val rank: Int,
    val league: Int,
    @SerialName("rank_interval")
    val rankInterval: RankInterval?,
    @SerialName("level_interval")
    val levelInterval: LevelInterval?,
    val source: PvpRoomCreateSource?,
)
