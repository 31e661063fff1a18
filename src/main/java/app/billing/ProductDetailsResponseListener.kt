package app.billing

import com.android.billingclient.api.ProductDetails
import me.dravomex.iab.BillingClientProxy

class ProductDetailsResponseListener(
        private val proxy: BillingClientProxy,
        private val observer: w0.u_2<List<ProductDetails>>
) : l0.h_2 {

    override fun a(result: l0.d_2, productDetails: List<ProductDetails>) {
        // Response code 0 means OK
        if (result.a == 0) {
            // Only OK results are logged; any other code goes straight to onError with the code in
            // the message.
            proxy.logger.debug("BillingClientProxy", productDetails.joinToString(" // "), null)
            observer.onSuccess(productDetails)
        } else {
            observer.onError(Error("Sku details query returned response code ${result.a}"))
        }
    }
}
