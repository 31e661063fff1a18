/*
 * Single that fetches SkuDetails for the given ids, always with type "inapp". It calls
 * querySkuDetailsAsync with a SkuDetailsResponseListener, which completes the SkuDetailsObserver
 * handed to onSubscribe. Exceptions thrown while building the params or starting the query reach
 * the same emitter through the catch.
 */
package app.billing

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import me.dravomex.iab.BillingClientProxy

class QuerySkuDetailsSource(
        private val proxy: BillingClientProxy,
        private val skuIds: List<String>
) : Single<List<SkuDetails>> {

    override fun subscribe(observer: SingleObserver<List<SkuDetails>>) {
        val emitter = SkuDetailsObserver(observer)
        observer.onSubscribe(emitter)

        try {
            proxy.logger.error("BillingClientProxy", "querySkuDetails")
            val skuList = ArrayList(skuIds)
            val params = SkuDetailsParams.newBuilder().apply {
                this.setType("inapp")
                this.setSkusList(skuList)
            }.build()
            // This call only starts the query; the listener emits the result later.
            proxy.billingClient.querySkuDetailsAsync(params, SkuDetailsResponseListener(proxy, emitter))
        } catch (error: Throwable) {
            handleReaktiveError(error) { emitter.onError(it) }
        }
    }
}
