package me.dravomex.raid.active

import kotlin.jvm.internal.Lambda
import me.dravomex.raid.active.ActiveRaidsTabViewModel.ViewEvents
import app.observable.StringResolver
import app.icons.StringIds

/**
 * Stateless command that turns the loading state off first and then shows the
 * rewardedVideoLoadFailed string as a message.
 */
internal object OnRewardedVideoFailedToLoadAction : Lambda<Unit>(1), (ViewEvents) -> Unit {
  override fun invoke(viewEvents: ViewEvents) {
    viewEvents.setLoading(false)
    viewEvents.showMessage(StringResolver.fromResource(StringIds.rewardedVideoLoadFailed))
  }
}
