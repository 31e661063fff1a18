/*
 * Writes the picked option value, a GymTeam or null for any team, into selectedGymTeam.
 */
package me.dravomex.raid.autojoin

import me.dravomex.network.model.GymTeam

class GymTeamSelected(private val vm: AutoJoinAdditionalCriteriaViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        vm.selectedGymTeam.value = p1 as GymTeam?
    }
}
