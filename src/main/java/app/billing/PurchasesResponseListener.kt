/*
 * Delivers a purchases query result to a SingleEmitter, first logging how many purchases came
 * back.
 */
package app.billing

import com.badoo.reaktive.single.SingleEmitter
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import me.dravomex.iab.BillingClientProxy

class PurchasesResponseListener(
    private val proxy: BillingClientProxy,
    private val observer: SingleEmitter<List<Purchase>>
) : com.android.billingclient.api.PurchasesResponseListener {

    override fun onQueryPurchasesResponse(result: BillingResult, purchaseList: List<Purchase>) {
        proxy.logger.error("BillingClientProxy", "loadUnconsumedPurchases ${purchaseList.size}")
        // Only response code 6 (ERROR) fails the query
        if (result.responseCode == 6) {
            observer.onError(Error("Unconsumed purchases query returned response code ${result.responseCode}"))
        } else {
            // Any other code, 0 or not, emits the list as given, so a non-OK code other than 6
            // still succeeds with whatever list the client supplied.
            observer.onSuccess(purchaseList)
        }
    }
}
