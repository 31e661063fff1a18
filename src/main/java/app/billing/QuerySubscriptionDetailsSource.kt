package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import me.dravomex.iab.BillingClientProxy

class QuerySubscriptionDetailsSource(
        val productIds: List<String>,
        private val proxy: BillingClientProxy
) : w0.t_2<List<ProductDetails>> {

    override fun a(observer: w0.v_2<List<ProductDetails>>) {
        val emitter = ProductDetailsObserver(observer)
        // The wrapper reaches the observer before the query is built, so failures below report
        // through it.
        observer.c(emitter)

        try {
            val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                            productIds.map { productId ->
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productId)
                                        .setProductType("subs")
                                        .build()
                            }
                    )
                    .build()

            proxy.billingClient.b(params, ProductDetailsResponseListener(proxy, emitter))
        } catch (error: Throwable) {
            // Errors from building params or starting the query are caught here.
            l0.s_2.l(error) { emitter.onError(it) }
        }

    }
}
