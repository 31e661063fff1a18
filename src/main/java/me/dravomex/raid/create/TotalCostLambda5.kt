/*
 * Ignores the incoming Boolean and writes a full calculateTotalCost result into the captured
 * MediatorLiveData on every emission.
 */
package me.dravomex.raid.create

import dev.icerock.moko.mvvm.livedata.MediatorLiveData

class TotalCostLambda5(
    @JvmField
    val `$this_apply`: MediatorLiveData<Int>,
    @JvmField
    val `$calculateTotalCost`: Function0<Int>
) : Function1<Boolean, Unit> {
  override operator fun invoke(p0: Boolean): Unit {
    `$this_apply`.value = `$calculateTotalCost`.invoke()
  }
}
