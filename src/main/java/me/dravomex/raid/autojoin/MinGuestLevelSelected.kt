/*
 * Stores the picked LevelCost, or null, as the selected minimum guest level.
 */
package me.dravomex.raid.autojoin


class MinGuestLevelSelected(private val vm: AutoJoinAdditionalCriteriaViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        vm.selectedMinGuestLevel.value = p1 as AutoJoinAdditionalCriteriaViewModel.LevelCost?
    }
}
