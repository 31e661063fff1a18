package app.billing

import com.android.billingclient.api.SkuDetails
import me.dravomex.iab.BillingClientProxy

class QuerySkuDetailsSource(
        private val proxy: BillingClientProxy,
        private val skuIds: List<String>
) : w0.t_2<List<SkuDetails>> {

    override fun a(observer: w0.v_2<List<SkuDetails>>) {
        val emitter = SkuDetailsObserver(observer)
        observer.c(emitter)

        try {
            proxy.logger.error("BillingClientProxy", "querySkuDetails")
            // Copying into a new ArrayList keeps the request from sharing the caller's list.
            val skuList = ArrayList(skuIds)
            val params = l0.j_2().apply {
                // Only the "inapp" type is queried here; subscriptions use "subs" elsewhere.
                this.a = "inapp"
                this.b = skuList
            }
            proxy.billingClient.c(params, SkuDetailsResponseListener(proxy, emitter))
        } catch (error: Throwable) {
            l0.s_2.l(error) { emitter.onError(it) }
        }
    }
}
