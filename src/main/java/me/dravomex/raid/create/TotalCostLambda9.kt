/*
 * Ignores the emitted list, including its contents, and stores a fresh calculateTotalCost result
 * in the captured MediatorLiveData.
 */
package me.dravomex.raid.create

import dev.icerock.moko.mvvm.livedata.MediatorLiveData

class TotalCostLambda9(
    @JvmField
    val `$this_apply`: MediatorLiveData<Int>,
    @JvmField
    val `$calculateTotalCost`: Function0<Int>
) : Function1<List<*>, Unit> {
  override operator fun invoke(p0: List<*>): Unit {
    `$this_apply`.value = `$calculateTotalCost`.invoke()
  }
}
