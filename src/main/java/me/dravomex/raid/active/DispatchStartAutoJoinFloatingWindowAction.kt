package me.dravomex.raid.active

import kotlin.jvm.internal.Lambda
import me.dravomex.raid.active.ActiveRaidsTabViewModel.ViewEvents

/**
 * The captured flag is passed unchanged to startAutoJoinFloatingWindow when invoked.
 */
internal class DispatchStartAutoJoinFloatingWindowAction(
  private val shouldApplyVideoDiscount: Boolean
) : Lambda<Unit>(1), (ViewEvents) -> Unit {
  override fun invoke(viewEvents: ViewEvents) {
    viewEvents.startAutoJoinFloatingWindow(shouldApplyVideoDiscount)
  }
}
