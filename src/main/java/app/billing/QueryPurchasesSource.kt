package app.billing

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import me.dravomex.iab.BillingClientProxy

class QueryPurchasesSource(
        private val proxy: BillingClientProxy,
        private val productType: String?
) : w0.t_2<List<Purchase>> {

    override fun a(observer: w0.v_2<List<Purchase>>) {
        val emitter = PurchaseListObserver(observer)
        observer.c(emitter)

        try {
            proxy.billingClient.also { billingClient ->
                val skuType = productType ?: requireNotNull(productType, { "Product type must be set" })
                val responseListener = PurchasesResponseListener(proxy, emitter)
                val client = billingClient as com.android.billingclient.api.a_2

                // Connection is checked before the product type, so a disconnected client is
                // reported even when the type is empty.
                if (!client.d()) {
                    responseListener.a(l0.u_2.j, zzu.zzl())
                } else if (TextUtils.isEmpty(skuType)) {
                    zzb.zzo("BillingClient", "Please provide a valid product type.")
                    responseListener.a(l0.u_2.f, zzu.zzl())
                } else if (
                    client.i(
                        l0.o_2(client, skuType, responseListener),
                        30000L,
                        l0.l_2(responseListener),
                        client.e()
                    ) == null
                ) {
                    // When scheduling returns null, the listener is called here at once.
                    responseListener.a(client.g(), zzu.zzl())
                }
            }
        } catch (error: Throwable) {
            l0.s_2.l(error) { emitter.onError(it) }
        }
    }
}
