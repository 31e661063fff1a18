/*
 * Holds a SKU and coin package pair. When applied to a listener, it passes the first element's
 * originalSku to showMessage.
 */
package me.dravomex.raid.autojoin

import me.dravomex.network.model.CoinPackageMetaItem
import app.billing.SkuDetails2
import kotlin.Pair

class ShowPurchaseMessageEvent(
    private val oneTapPurchaseInfo: Pair<SkuDetails2, CoinPackageMetaItem>
) : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.showMessage(oneTapPurchaseInfo.first.originalSku)
    }
}
