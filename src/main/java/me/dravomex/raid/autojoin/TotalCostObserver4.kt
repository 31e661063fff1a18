/*
 * Recomputes the total with calculateTotalCost when the weather boost state changes and stores the
 * result in the mediator, and because the cast allows null, a null state still triggers a
 * recompute.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.mvvm.livedata.MediatorLiveData
import me.dravomex.network.model.WeatherBoostState

class TotalCostObserver4(
    val data: MediatorLiveData<Int>,
    val viewModel: AutoJoinAdditionalCriteriaViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as WeatherBoostState?
        data.value = viewModel.calculateTotalCost()
    }
}
