/*
 * Stateless command that opens raid details on the ViewEvents and always passes the fixed ad unit
 * DispatchingAdUnitA.
 */
package me.dravomex.raid.active

import ads.AdUnit2 as AdUnit
import kotlin.jvm.internal.Lambda
import me.dravomex.raid.active.ActiveRaidsTabViewModel.ViewEvents

internal object LoadAndShowRewardedVideoAction : Lambda<Unit>(1), (ViewEvents) -> Unit {
  override fun invoke(viewEvents: ViewEvents) {
    viewEvents.showRaidDetails(AdUnit.DispatchingAdUnitA)
  }
}
