/*
 * Stateless command that, when applied to the screen's ViewEvents, only calls dismissDialog.
 */
package me.dravomex.raid.active

import kotlin.jvm.internal.Lambda
import me.dravomex.raid.active.ActiveRaidsTabViewModel.ViewEvents

internal object OnCreateButtonClickedAction2 : Lambda<Unit>(1), (ViewEvents) -> Unit {
  override fun invoke(viewEvents: ViewEvents) {
    viewEvents.dismissDialog()
  }
}
