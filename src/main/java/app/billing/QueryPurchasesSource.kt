/*
 * Single that queries owned purchases of one product type through queryPurchasesAsync.
 * PurchasesResponseListener feeds the result into a PurchaseListObserver that is given to the
 * observer when it subscribes.
 */
package app.billing

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError
import com.android.billingclient.api.Purchase
import me.dravomex.iab.BillingClientProxy

class QueryPurchasesSource(
        private val proxy: BillingClientProxy,
        private val productType: String?
) : Single<List<Purchase>> {

    override fun subscribe(observer: SingleObserver<List<Purchase>>) {
        val emitter = PurchaseListObserver(observer)
        observer.onSubscribe(emitter)

        try {
            // A null productType makes requireNotNull throw with "Product type must be set", and
            // the catch turns that into onError.
            proxy.billingClient.also { billingClient ->
                val skuType = productType ?: requireNotNull(productType, { "Product type must be set" })
                val responseListener = PurchasesResponseListener(proxy, emitter)
                billingClient.queryPurchasesAsync(skuType, responseListener)
            }
        } catch (error: Throwable) {
            handleReaktiveError(error) { emitter.onError(it) }
        }
    }
}
