package me.dravomex.raid.active

import kotlin.jvm.internal.Lambda
import me.dravomex.raid.active.ActiveRaidsTabViewModel.ViewEvents

/**
 * Stateless command. When applied, it only shows the create-room screen.
 */
internal object DisplayCreateBrideNorScreenAction : Lambda<Unit>(1), (ViewEvents) -> Unit {
  override fun invoke(viewEvents: ViewEvents) {
    viewEvents.showCreateBrideNorDisplayScreen()
  }
}
