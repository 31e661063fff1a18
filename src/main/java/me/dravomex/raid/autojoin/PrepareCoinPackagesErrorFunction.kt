/*
 * Only forwards a coin-package preparation failure to the view model's errorReporter.
 */
package me.dravomex.raid.autojoin

class PrepareCoinPackagesErrorFunction(private val viewModel: AutoJoinViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.errorReporter.recordError(p1)
    }
}
