/*
 * Turns the product details callback into a SingleEmitter result: on response code 0 it logs the
 * details joined by " // " at debug level and emits the list, otherwise it emits an Error carrying
 * the code.
 */
package app.billing

import com.badoo.reaktive.single.SingleEmitter
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import me.dravomex.iab.BillingClientProxy

class ProductDetailsResponseListener(
        private val proxy: BillingClientProxy,
        private val observer: SingleEmitter<List<ProductDetails>>
) : com.android.billingclient.api.ProductDetailsResponseListener {

    override fun onProductDetailsResponse(result: BillingResult, productDetails: List<ProductDetails>) {
        // Response code 0 means OK
        if (result.responseCode == 0) {
            proxy.logger.debug("BillingClientProxy", productDetails.joinToString(" // "), null)
            observer.onSuccess(productDetails)
        } else {
            observer.onError(Error("Sku details query returned response code ${result.responseCode}"))
        }
    }
}
