/*
 * Turns raid filter values into localized labels by resolving a string id through StringResolver.
 * Each function also accepts null and maps it to a fallback label.
 */
package app.raid.nav

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RoomCapacity
import ui.text.d_2

fun gymTeamLabel(gymTeam: GymTeam?): d_2 {
    // The string ids do not follow the enum order: Valor maps to gymTeamFirst, Instinct to
    // gymTeamSecond and Mystic to gymTeamThird.
    val stringKey = when (gymTeam) {
        GymTeam.Mystic -> StringIds.gymTeamThird
        GymTeam.Valor -> StringIds.gymTeamFirst
        GymTeam.Instinct -> StringIds.gymTeamSecond
        null -> StringIds.unknownGymTeam
    }
    return StringResolver.resource(stringKey)
}

fun roomCapacityLabel(capacity: RoomCapacity?): d_2 {
    val stringKey = when (capacity) {
        RoomCapacity.SixGuestsOrMore -> StringIds.roomCapacityFirst
        RoomCapacity.FiveGuestsOrLess -> StringIds.roomCapacitySecond
        null -> StringIds.unknownGymTeam
    }
    return StringResolver.resource(stringKey)
}
