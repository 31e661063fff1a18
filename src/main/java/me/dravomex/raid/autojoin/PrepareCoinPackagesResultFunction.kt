/*
 * Stores the prepared coin package list on the view model, replacing whatever list it held before.
 */
package me.dravomex.raid.autojoin

import me.dravomex.network.model.CoinPackageMetaItem as CoinPackageItem

class PrepareCoinPackagesResultFunction(private val viewModel: AutoJoinViewModel) : (List<CoinPackageItem>) -> Unit {
    override fun invoke(p1: List<CoinPackageItem>) {
        viewModel.coinPackages = p1
    }
}
