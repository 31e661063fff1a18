/*
 * Stateless command that shows the ad dialog and then hides progress on the same ViewEvents.
 */
package me.dravomex.raid.active

import kotlin.jvm.internal.Lambda
import me.dravomex.raid.active.ActiveRaidsTabViewModel.ViewEvents

internal object OnShowRecapButtonClickedAction : Lambda<Unit>(1), (ViewEvents) -> Unit {
  override fun invoke(viewEvents: ViewEvents) {
    viewEvents.showAdDialog()
    viewEvents.hideProgress()
  }
}
