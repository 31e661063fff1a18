/*
 * Ignores the incoming Boolean and stores a fresh isEnabled result into the captured
 * MediatorLiveData on every emission.
 */
package me.dravomex.raid.create

import dev.icerock.moko.mvvm.livedata.MediatorLiveData

class DisplayGuestSettingsHeaderLambda5(
    @JvmField
    val `$this_apply`: MediatorLiveData<Boolean>,
    @JvmField
    val `$isEnabled`: Function0<Boolean>
) : Function1<Boolean, Unit> {
  override operator fun invoke(p0: Boolean): Unit {
    `$this_apply`.value = `$isEnabled`.invoke()
  }
}
