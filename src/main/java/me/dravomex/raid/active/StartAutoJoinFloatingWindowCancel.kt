package me.dravomex.raid.active

import app.functional.NullaryFunction

internal class StartAutoJoinFloatingWindowCancel(private val viewModel: ActiveRaidsTabViewModel) :
  NullaryFunction<Any?> {
  override fun invoke() {
    // The neutral button skips the video and starts auto join directly.
    viewModel.dispatchStartAutoJoin()
  }
}
