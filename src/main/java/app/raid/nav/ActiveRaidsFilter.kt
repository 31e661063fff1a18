/*
 * Holds the chosen filters for the active raids list as one immutable value. It has a set of raid
 * tiers, and nullable fields for Pokémon, variant, room, gym team, weather, and host or guest
 * criteria.
 */
package app.raid.nav

import me.dravomex.metadata.RaidTier
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RoomCapacity
import me.dravomex.network.model.WeatherBoostState

data class ActiveRaidsFilter(
    val selectedTiers: Set<RaidTier>,
    val selectedPokemon: Int?,
    val selectedVariant: Int?,
    val showOnlyEmptyRooms: Boolean,
    val hideClosedRooms: Boolean,
    val roomCapacity: RoomCapacity?,
    val gymTeam: GymTeam?,
    val weatherBoostState: WeatherBoostState?,
    val minHostRating: Double?,
    val onlyVerifiedHosts: Boolean?,
    val minGuestRating: Double?,
    val minGuestLevel: Int?
)
