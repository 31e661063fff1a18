package me.dravomex.raid.create

import dev.icerock.moko.mvvm.livedata.MediatorLiveData

class TotalCostLambda7(
    @JvmField
    val `$this_apply`: MediatorLiveData<Int>,
    @JvmField
    val `$calculateTotalCost`: Function0<Int>
) : Function1<GuestSettingsViewModel.LevelCost?, Unit> {
  /**
   * p0 is ignored, so even a null LevelCost triggers a full total recomputation.
   */
  override operator fun invoke(p0: GuestSettingsViewModel.LevelCost?): Unit {
    `$this_apply`.value = `$calculateTotalCost`.invoke()
  }
}
