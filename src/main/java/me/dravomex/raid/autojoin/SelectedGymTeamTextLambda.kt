/*
 * Stateless function object that turns a gym team into its display label by delegating to
 * gymTeamLabel.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.network.model.GymTeam
import app.raid.nav.gymTeamLabel

data object SelectedGymTeamTextLambda : (GymTeam) -> StringDesc {
    override fun invoke(team: GymTeam): StringDesc {
        return gymTeamLabel(team)
    }
}
