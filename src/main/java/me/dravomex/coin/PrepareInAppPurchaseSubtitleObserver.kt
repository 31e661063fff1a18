/*
 * Callback that writes each subtitle into the package item's subtitle LiveData, which must
 * actually be a MutableLiveData and be set on the main thread.
 */
package me.dravomex.coin

import androidx.lifecycle.MutableLiveData
import app.coin.ui.CoinPackageItemViewModel
import text.StringDesc

class PrepareInAppPurchaseSubtitleObserver(
    private val viewModel: CoinPackageItemViewModel
) : (StringDesc) -> Unit {

    override fun invoke(subtitle: StringDesc) {
        (viewModel.subtitleSource.liveData as MutableLiveData<StringDesc>).value = subtitle
    }
}
