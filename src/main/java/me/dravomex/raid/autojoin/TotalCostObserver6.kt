/*
 * Recomputes the total with calculateTotalCost when its Boolean source changes and stores the
 * result in the mediator, so the new value is only cast and never read.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.mvvm.livedata.MediatorLiveData

class TotalCostObserver6(
    val data: MediatorLiveData<Int>,
    val viewModel: AutoJoinAdditionalCriteriaViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as Boolean
        data.value = viewModel.calculateTotalCost()
    }
}
