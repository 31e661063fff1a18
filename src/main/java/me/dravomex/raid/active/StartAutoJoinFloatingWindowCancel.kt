/*
 * Callback with no arguments that just calls dispatchStartAutoJoinFloatingWindow on the held view
 * model.
 */
package me.dravomex.raid.active


internal class StartAutoJoinFloatingWindowCancel(private val viewModel: ActiveRaidsTabViewModel) :
  () -> Unit {
  override fun invoke() {
    viewModel.dispatchStartAutoJoinFloatingWindow()
  }
}
