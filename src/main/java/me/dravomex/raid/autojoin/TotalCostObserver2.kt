/*
 * Recomputes the total with calculateTotalCost when the room capacity changes and stores the
 * result in the mediator, and because the cast allows null, a null capacity still triggers a
 * recompute.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.mvvm.livedata.MediatorLiveData
import me.dravomex.network.model.RoomCapacity

class TotalCostObserver2(
    val data: MediatorLiveData<Int>,
    val viewModel: AutoJoinAdditionalCriteriaViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as RoomCapacity?
        data.value = viewModel.calculateTotalCost()
    }
}
