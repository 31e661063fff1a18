/*
 * Click handler that sends a fixed video address to onPromotionMessage.
 */
package me.dravomex.raid.active

import app.functional.UnaryFunction

internal class WatchCreateBrideNorOnboardingVideoClicked(
  private val viewModel: ActiveRaidsTabViewModel,
) : UnaryFunction<Any?, Unit> {
  override fun invoke(viewEvents: Any?) {
    viewEvents as ActiveRaidsTabViewModel.ViewEvents
    // Errors from onPromotionMessage are recorded to Crashlytics and swallowed, but the cast above
    // stays outside this guard.
    try {
      viewEvents.onPromotionMessage(
        "https://www.youtube.com/watch?v=PhvAgWE0SCg"
      )
    } catch (e: Throwable) {
      viewModel.firebaseCrashlytics.recordError(e)
    }
  }
}
