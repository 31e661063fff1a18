package me.dravomex.raid.autojoin

import ui.text.StringDesc
import me.dravomex.network.model.GymTeam
import navigation.teamLabel

/**
 * The team is non-null here, so there is no "any" fallback. The team's own label is shown.
 */
data object SelectedGymTeamTextLambda : (GymTeam) -> StringDesc {
    override fun invoke(team: GymTeam): StringDesc {
        return team.teamLabel
    }
}
