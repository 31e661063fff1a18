/*
 * Ignores the emitted Int, recomputes the total with calculateTotalCost and stores it in the
 * captured MediatorLiveData each time.
 */
package me.dravomex.raid.create

import dev.icerock.moko.mvvm.livedata.MediatorLiveData

class TotalCostLambda1 (
    @JvmField
    val `$this_apply`: MediatorLiveData<Int>,
    @JvmField
    val `$calculateTotalCost`: Function0<Int>
) : Function1<Int, Unit> {
  override operator fun invoke(p0: Int): Unit {
    `$this_apply`.value = `$calculateTotalCost`.invoke()
  }
}
