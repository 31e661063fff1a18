package notice

import app.icons.DrawableIds
import app.icons.StringIds
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.Weather

/**
 * Icon and label of a room's gym team and weather, as the raid coordinator info screen shows them.
 */
fun GymTeam.iconImage(): ImageResource = when (this) {
    GymTeam.Valor -> DrawableIds.gymTeamIconFirst
    GymTeam.Instinct -> DrawableIds.gymTeamIconSecond
    GymTeam.Mystic -> DrawableIds.gymTeamIconThird
}

fun GymTeam.title(): StringResource = when (this) {
    GymTeam.Valor -> StringIds.gymTeamLabelFirst
    GymTeam.Instinct -> StringIds.gymTeamLabelSecond
    GymTeam.Mystic -> StringIds.gymTeamLabelThird
}

/** Unknown weather has no icon. */
fun Weather.iconImage(): ImageResource? = when (this) {
    Weather.Unknown -> null
    Weather.Windy -> DrawableIds.weatherIcon1
    Weather.Rain -> DrawableIds.weatherIcon2
    Weather.PartyCloudy -> DrawableIds.weatherIcon3
    Weather.Cloudy -> DrawableIds.weatherIcon4
    Weather.Snow -> DrawableIds.weatherIcon5
    Weather.Fog -> DrawableIds.weatherIcon6
    Weather.ClearSunny -> DrawableIds.weatherIcon7
    Weather.Extreme -> DrawableIds.weatherIcon8
}

/** Unknown weather has no label. */
fun Weather.title(): StringResource? = when (this) {
    Weather.Unknown -> null
    Weather.Windy -> StringIds.weatherLabel1
    Weather.Rain -> StringIds.weatherLabel2
    Weather.PartyCloudy -> StringIds.weatherLabel3
    Weather.Cloudy -> StringIds.weatherLabel4
    Weather.Snow -> StringIds.weatherLabel5
    Weather.Fog -> StringIds.weatherLabel6
    Weather.ClearSunny -> StringIds.weatherLabel7
    Weather.Extreme -> StringIds.weatherLabel8
}
