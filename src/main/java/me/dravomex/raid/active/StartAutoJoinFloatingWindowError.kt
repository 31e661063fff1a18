/*
 * Failure callback that ignores the error itself and still calls
 * dispatchStartAutoJoinFloatingWindow.
 */
package me.dravomex.raid.active

import app.functional.UnaryFunction

internal class StartAutoJoinFloatingWindowError(
  private val viewModel: ActiveRaidsTabViewModel,
) : UnaryFunction<Any?, Unit> {
  override fun invoke(throwable: Any?) {
    // Input that is not a Throwable throws ClassCastException here.
    throwable as Throwable
    viewModel.dispatchStartAutoJoinFloatingWindow()
  }
}
