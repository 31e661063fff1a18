package filters

import dev.icerock.moko.resources.ColorResource
import me.dravomex.network.model.GymTeam
import resources.ColorIds

/** The colour a gym team's option is shown in. */
fun gymTeamColor(team: GymTeam): ColorResource = when (team) {
    GymTeam.Valor -> ColorIds.gymTeamValor
    GymTeam.Instinct -> ColorIds.gymTeamInstinct
    GymTeam.Mystic -> ColorIds.gymTeamMystic
}
