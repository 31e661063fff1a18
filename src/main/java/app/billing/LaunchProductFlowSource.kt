/*
 * Completable that launches the billing flow for one ProductDetails with a chosen offer token. A
 * one-element ProductDetailsParams list goes into BillingFlowParams, launchBillingFlow runs
 * synchronously on the activity, and the returned response code decides between completion and
 * error. The ProductFlowCompletableObserver passed to onSubscribe first receives every outcome,
 * including exceptions caught while building the params.
 */
package app.billing

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.CompletableObserver
import com.badoo.reaktive.utils.handleReaktiveError
import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import me.dravomex.iab.BillingClientProxy

class LaunchProductFlowSource(
        private val proxy: BillingClientProxy,
        private val productDetails: ProductDetails,
        private val offerToken: String,
        private val activity: Activity
) : Completable {

    override fun subscribe(observer: CompletableObserver) {
        val emitter = ProductFlowCompletableObserver(observer)
        observer.onSubscribe(emitter)

        try {
            proxy.logger.error("BillingClientProxy", "launchBillingFlow")

            val flowParams = BillingFlowParams.newBuilder()
            // Only one product is sent, paired with the offer token given to the constructor.
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
            )

            flowParams.setProductDetailsParamsList(productDetailsParamsList)
            val params = flowParams.build()
            val result = proxy.billingClient.launchBillingFlow(activity, params)

            // Response code 0 means OK
            if (result.responseCode == 0) {
                // Completion means the flow was launched; the purchase result itself is not
                // delivered through this Completable.
                emitter.onComplete()
            } else {
                emitter.onError(Error("Billing result returned response code ${result.responseCode}"))
            }
        } catch (error: Throwable) {
            handleReaktiveError(error) { emitter.onError(it) }
        }
    }
}
