/*
 * Recomputes the total with calculateTotalCost when the level cost changes and stores the result
 * in the mediator, and because the cast allows null, a null cost still triggers a recompute.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.mvvm.livedata.MediatorLiveData

class TotalCostObserver9(
    val data: MediatorLiveData<Int>,
    val viewModel: AutoJoinAdditionalCriteriaViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as AutoJoinAdditionalCriteriaViewModel.LevelCost?
        data.value = viewModel.calculateTotalCost()
    }
}
