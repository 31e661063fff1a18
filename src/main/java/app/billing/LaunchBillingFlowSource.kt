/*
 * Completable that opens the purchase screen for one SKU. It builds BillingFlowParams from the SKU
 * JSON, calls launchBillingFlow on the activity and completes or fails according to the
 * BillingResult that comes back at once. It reports only whether the launch call succeeded, not
 * the outcome of the purchase.
 */
package app.billing

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.CompletableObserver
import com.badoo.reaktive.utils.handleReaktiveError
import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import me.dravomex.iab.BillingClientProxy

class LaunchBillingFlowSource(
    private val proxy: BillingClientProxy,
    private val skuJson: String,
    private val activity: Activity
) : Completable {

    override fun subscribe(observer: CompletableObserver) {
        val emitter = SingleFlowCompletableObserver(observer)
        observer.onSubscribe(emitter)

        try {
            proxy.logger.error("BillingClientProxy", "launchBillingFlow")

            // SkuDetails parses skuJson here; malformed JSON throws, and the catch turns that into
            // emitter.onError.
            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(SkuDetails(skuJson))
                .build()

            val result = proxy.billingClient.launchBillingFlow(activity, params)

            // Response code 0 means OK
            if (result.responseCode == 0) {
                emitter.onComplete()
            } else {
                emitter.onError(Error("Billing result returned response code ${result.responseCode}"))
            }
        } catch (error: Throwable) {
            handleReaktiveError(error) { emitter.onError(it) }
        }
    }
}
