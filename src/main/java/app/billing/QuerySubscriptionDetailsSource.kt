/*
 * Single that fetches ProductDetails for subscription products. Each id becomes a
 * QueryProductDetailsParams.Product of type "subs", all in one query, and
 * ProductDetailsResponseListener resolves the ProductDetailsObserver handed to onSubscribe.
 * Exceptions thrown while building the params or starting the query go to that emitter's onError.
 */
package app.billing

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import me.dravomex.iab.BillingClientProxy

class QuerySubscriptionDetailsSource(
        val productIds: List<String>,
        private val proxy: BillingClientProxy
) : Single<List<ProductDetails>> {

    override fun subscribe(observer: SingleObserver<List<ProductDetails>>) {
        val emitter = ProductDetailsObserver(observer)
        observer.onSubscribe(emitter)

        try {
            // For ids ["a", "b"] this builds two Product entries in that order, both typed "subs".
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

            proxy.billingClient.queryProductDetailsAsync(params, ProductDetailsResponseListener(proxy, emitter))
        } catch (error: Throwable) {
            handleReaktiveError(error) { emitter.onError(it) }
        }

    }
}
