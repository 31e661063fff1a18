package me.dravomex.raid.autojoin

import app.functional.UnaryFunction

class MinGuestLevelSelected(private val vm: AutoJoinAdditionalCriteriaViewModel) : UnaryFunction {
    override fun invoke(p1: Any?) {
        // Null clears the minimum guest level.
        vm.selectedMinGuestLevel.value = p1 as AutoJoinAdditionalCriteriaViewModel.LevelCost?
    }
}
