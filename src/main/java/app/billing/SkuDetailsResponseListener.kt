/*
 * Converts the SKU details callback into a SingleEmitter result: response code 0 logs the details
 * at debug level and emits them, and any other code emits an Error naming the code.
 */
package app.billing

import com.badoo.reaktive.single.SingleEmitter
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import me.dravomex.iab.BillingClientProxy

class SkuDetailsResponseListener(
    private val proxy: BillingClientProxy,
    private val observer: SingleEmitter<List<SkuDetails>>
) : com.android.billingclient.api.SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(result: BillingResult, skuDetailsList: List<SkuDetails>?) {
        // Response code 0 means OK
        if (result.responseCode == 0) {
            proxy.logger.debug("BillingClientProxy", skuDetailsList?.joinToString(" // ") ?: "empty skuList", null)
            // On success a null list is emitted as an empty list and logged as "empty skuList".
            observer.onSuccess(skuDetailsList.orEmpty())
        } else {
            observer.onError(Error("Sku details query returned response code ${result.responseCode}"))
        }
    }
}
