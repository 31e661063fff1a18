package app.billing

import com.android.billingclient.api.Purchase
import me.dravomex.iab.BillingClientProxy

class PurchasesResponseListener(
    private val proxy: BillingClientProxy,
    private val observer: w0.u_2<List<Purchase>>
) : l0.i_2 {

    override fun a(result: l0.d_2, purchaseList: List<Purchase>) {
        // The size is logged before the code is checked, so failed queries are logged too.
        proxy.logger.error("BillingClientProxy", "loadUnconsumedPurchases ${purchaseList.size}")
        // Only response code 6 (ERROR) fails the query
        if (result.a == 6) {
            observer.onError(Error("Unconsumed purchases query returned response code ${result.a}"))
        } else {
            observer.onSuccess(purchaseList)
        }
    }
}
