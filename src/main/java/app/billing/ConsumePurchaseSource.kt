package app.billing

import me.dravomex.iab.BillingClientProxy
import org.json.JSONObject

class ConsumePurchaseSource(
        private val proxy: BillingClientProxy,
        private val purchaseData: String,
        signature: String?
) : w0.t_2<String> {

    override fun a(observer: w0.v_2<String>) {
        val purchaseObserver = ConsumeResultObserver(observer)
        // The wrapper reaches the observer before any billing work, so every outcome below can
        // report through it.
        observer.c(purchaseObserver)

        try {
            this.proxy.logger.error("BillingClientProxy", "consume")

            // Malformed purchaseData throws here and ends up in the catch block below.
            val json = JSONObject(purchaseData)
            // The "token" key is preferred; "purchaseToken" is read only as the fallback when
            // "token" is missing.
            val purchaseToken = requireNotNull(json.optString("token", json.optString("purchaseToken"))) {
                "Purchase token must be set"
            }
            val params = l0.e_2().apply {
                this.a = purchaseToken
            }

            val billingClient = proxy.billingClient
            val responseListener = ConsumeResponseListener(purchaseObserver)

            // A disconnected client or a task that cannot be scheduled is reported to the listener at once
            val client = billingClient as com.android.billingclient.api.a_2
            // The connection is checked first, so a disconnected client never attempts scheduling.
            if (!client.d()) {
                responseListener.a(l0.u_2.j, params.a)
            } else if (
                client.i(
                    l0.o_2(client, params, responseListener),
                    30000L,
                    l0.n_2(responseListener, params),
                    client.e()
                ) == null
            ) {
                responseListener.a(client.g(), params.a)
            }
        } catch (error: Throwable) {
            l0.s_2.l(error) { purchaseObserver.onError(it) }
        }
    }
}
