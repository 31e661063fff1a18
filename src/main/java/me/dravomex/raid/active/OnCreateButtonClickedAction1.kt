/*
 * Stateless command making the same single call as OnAutoJoinButtonClickedAction2:
 * dismissAutoJoinScreen.
 */
package me.dravomex.raid.active

import kotlin.jvm.internal.Lambda
import me.dravomex.raid.active.ActiveRaidsTabViewModel.ViewEvents

internal object OnCreateButtonClickedAction1 : Lambda<Unit>(1), (ViewEvents) -> Unit {
  override fun invoke(viewEvents: ViewEvents) {
    viewEvents.dismissAutoJoinScreen()
  }
}
