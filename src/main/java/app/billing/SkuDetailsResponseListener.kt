package app.billing

import com.android.billingclient.api.SkuDetails
import me.dravomex.iab.BillingClientProxy

class SkuDetailsResponseListener(
    private val proxy: BillingClientProxy,
    private val observer: w0.u_2<List<SkuDetails>>
) : l0.k_2 {

    override fun a(result: l0.d_2, skuDetailsList: List<SkuDetails>?) {
        // Response code 0 means OK
        if (result.a == 0) {
            // On an OK result a null list is logged as "empty skuList".
            proxy.logger.debug("BillingClientProxy", skuDetailsList?.joinToString(" // ") ?: "empty skuList", null)
            // A null list becomes empty, so success never emits null.
            observer.onSuccess(skuDetailsList.orEmpty())
        } else {
            observer.onError(Error("Sku details query returned response code ${result.a}"))
        }
    }
}
