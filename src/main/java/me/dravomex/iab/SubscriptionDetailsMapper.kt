/*
 * Converts Play product details into SubscriptionDetails, one per subscription offer. The class is
 * a plain list-to-list function, so it can be passed wherever such a mapper is expected. Unlike
 * querySubscriptionDetails, it takes the price from the first non-free phase and reads the plan
 * and offer ids from offer tags.
 */
package me.dravomex.iab

import app.billing.SubscriptionDetails
import com.android.billingclient.api.ProductDetails

class SubscriptionDetailsMapper(private val helper: IabQueryHelper): (List<ProductDetails>) -> List<SubscriptionDetails> {

    override fun invoke(products: List<ProductDetails>): List<SubscriptionDetails> {
        // Products without offer details contribute nothing. first throws NoSuchElementException
        // when every phase is free. For phases [0 micros P1W, 2990000 micros P1M], the price is
        // 2.99 per P1M with a P1W trial.
        return products.flatMap { productDetails ->
            productDetails.subscriptionOfferDetails?.map { offer ->
                val price = offer.pricingPhases.pricingPhaseList.first { it.priceAmountMicros != 0L }
                // Plan and offer ids are carried in the offer tags behind a fixed prefix;
                // a free pricing phase, if any, gives the trial period.
                SubscriptionDetails(
                        productDetails.productId,
                        offer.offerTags.find { it.startsWith("plan-id-") }?.substringAfter("plan-id-"),
                        offer.offerTags.find { it.startsWith("offer-id-") }?.substringAfter("offer-id-"),
                        offer.offerToken,
                        price.formattedPrice,
                        price.priceAmountMicros / 1_000_000.0,
                        productDetails.title,
                        price.priceCurrencyCode,
                        productDetails,
                        helper.parsePeriod(price.billingPeriod),
                        offer.pricingPhases.pricingPhaseList.find { it.priceAmountMicros == 0L }?.billingPeriod?.let(helper::parsePeriod)
                )
            } ?: emptyList()
        }
    }
}
