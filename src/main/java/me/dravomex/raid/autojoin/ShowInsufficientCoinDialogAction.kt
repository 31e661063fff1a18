/*
 * Handles a shortfall of coins. With one-tap purchase info present, it offers that purchase. With
 * no purchase info, it may show an error dialog.
 */
package me.dravomex.raid.autojoin

import app.billing.SkuDetails2
import me.dravomex.network.model.CoinPackageMetaItem
import kotlin.Pair

class ShowInsufficientCoinDialogAction(
    private val oneTapPurchaseInfo: Pair<SkuDetails2, CoinPackageMetaItem>?,
    private val viewModel: AutoJoinViewModel
) : () -> Unit {
    override fun invoke() {
        oneTapPurchaseInfo?.let { skuInfo ->
            viewModel.purchaseDialogShown = true
            viewModel.events.dispatchEvent(ShowPurchaseMessageEvent(skuInfo))
        } ?: run {
            // With no purchase info and the view model in the background, nothing is dispatched.
            if (!viewModel.isBackground) {
                viewModel.events.dispatchEvent(ShowErrorDialogEvent)
            }
        }
    }
}
