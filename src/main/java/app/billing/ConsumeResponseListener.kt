/*
 * Bridges the billing client's consume callback to a SingleEmitter: response code 0 emits the
 * consumed purchase token, and any other code emits an Error naming that code.
 */
package app.billing

import com.badoo.reaktive.single.SingleEmitter
import com.android.billingclient.api.BillingResult

class ConsumeResponseListener(
        private val observer: SingleEmitter<String>
) : com.android.billingclient.api.ConsumeResponseListener {

    override fun onConsumeResponse(result: BillingResult, token: String) {
        // Response code 0 means OK
        if (result.responseCode == 0) {
            observer.onSuccess(token)
        } else {
            observer.onError(Error("Consume returned response code ${result.responseCode}"))
        }
    }
}
