package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import me.dravomex.iab.BillingClientProxy

class LaunchBillingFlowSource(
    private val proxy: BillingClientProxy,
    private val skuJson: String,
    private val activity: Activity
) : r0.j_2 {

    override fun a(observer: r0.l_2) {
        val emitter = SingleFlowCompletableObserver(observer)
        // The wrapper reaches the observer before any billing work starts.
        observer.c(emitter)

        try {
            proxy.logger.error("BillingClientProxy", "launchBillingFlow")

            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(SkuDetails(skuJson))
                .build()

            val result = proxy.billingClient.a(activity, params)

            // Response code 0 means OK
            if (result.a == 0) {
                emitter.onComplete()
            } else {
                emitter.onError(Error("Billing result returned response code ${result.a}"))
            }
        } catch (error: Throwable) {
            l0.s_2.l(error) { emitter.onError(it) }
        }
    }
}
