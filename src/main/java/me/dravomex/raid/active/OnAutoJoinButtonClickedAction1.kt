/*
 * Command holding a view model. When applied, it only calls showBrideNorWelcome on the ViewEvents.
 */
package me.dravomex.raid.active

import kotlin.jvm.internal.Lambda
import me.dravomex.raid.active.ActiveRaidsTabViewModel.ViewEvents

internal class OnAutoJoinButtonClickedAction1(private val viewModel: ActiveRaidsTabViewModel) :
  Lambda<Unit>(1), (ViewEvents) -> Unit {
  override fun invoke(viewEvents: ViewEvents) {
    viewEvents.showBrideNorWelcome()
  }
}
