/*
 * Single that consumes one purchase. It reads the token from the purchase JSON, builds
 * ConsumeParams and calls consumeAsync, and ConsumeResponseListener then completes the
 * ConsumeResultObserver that was handed to the observer first. Any exception thrown while parsing
 * the JSON or starting the call goes to that same emitter's onError.
 */
package app.billing

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError
import com.android.billingclient.api.ConsumeParams
import me.dravomex.iab.BillingClientProxy
import org.json.JSONObject

class ConsumePurchaseSource(
        private val proxy: BillingClientProxy,
        private val purchaseData: String,
        signature: String?
) : Single<String> {

    override fun subscribe(observer: SingleObserver<String>) {
        // The emitter reaches onSubscribe before any work starts, so the caller can dispose it and
        // errors thrown below have an emitter to go to.
        val purchaseObserver = ConsumeResultObserver(observer)
        observer.onSubscribe(purchaseObserver)

        try {
            this.proxy.logger.error("BillingClientProxy", "consume")

            val json = JSONObject(purchaseData)
            // The "token" key is read first, and "purchaseToken" is its fallback.
            val purchaseToken = requireNotNull(json.optString("token", json.optString("purchaseToken"))) {
                "Purchase token must be set"
            }
            val params = ConsumeParams.newBuilder().apply {
                this.setPurchaseToken(purchaseToken)
            }.build()

            val billingClient = proxy.billingClient
            val responseListener = ConsumeResponseListener(purchaseObserver)

            // A disconnected client or a task that cannot be scheduled is reported to the listener at once
            billingClient.consumeAsync(params, responseListener)
        } catch (error: Throwable) {
            handleReaktiveError(error) { purchaseObserver.onError(it) }
        }
    }
}
