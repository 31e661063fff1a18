package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import me.dravomex.iab.BillingClientProxy

class LaunchProductFlowSource(
        private val proxy: BillingClientProxy,
        private val productDetails: ProductDetails,
        private val offerToken: String,
        private val activity: Activity
) : r0.j_2 {

    override fun a(observer: r0.l_2) {
        val emitter = ProductFlowCompletableObserver(observer)
        // The wrapper reaches the observer before any billing work starts.
        observer.c(emitter)

        try {
            proxy.logger.error("BillingClientProxy", "launchBillingFlow")

            val flowParams = BillingFlowParams.newBuilder()
            // The flow carries exactly one product, paired with the caller's offerToken.
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
            )

            // The product list must be set on the builder before build() is called on the next
            // line.
            flowParams.setProductDetailsParamsList(productDetailsParamsList)
            val params = flowParams.build()
            val result = proxy.billingClient.a(activity, params)

            // Response code 0 means OK
            if (result.a == 0) {
                emitter.onComplete()
            } else {
                emitter.onError(Error("Billing result returned response code ${result.a}"))
            }
        } catch (error: Throwable) {
            // Errors from building params or launching the flow are caught here.
            l0.s_2.l(error) { emitter.onError(it) }
        }
    }
}
