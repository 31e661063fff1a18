/*
 * Recomputes the total with calculateTotalCost when the gym team changes and stores the result in
 * the mediator, and because the cast allows null, a null team still triggers a recompute.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.mvvm.livedata.MediatorLiveData
import me.dravomex.network.model.GymTeam

class TotalCostObserver3(
    val data: MediatorLiveData<Int>,
    val viewModel: AutoJoinAdditionalCriteriaViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as GymTeam?
        data.value = viewModel.calculateTotalCost()
    }
}
