/*
 * Fetches existing subscription purchases and store product pricing as Reaktive Singles,
 * converting billing-library objects into the app's own billing types. The subscription purchase
 * query waits for the billing client to be ready before it runs, while the detail queries delegate
 * to the manager and only reshape its results. Prices arrive in micro-units and are divided by one
 * million into decimal amounts. parsePeriod turns ISO 8601 period strings into BillingPeriod
 * values and is also used by SubscriptionDetailsMapper.
 */
package me.dravomex.iab

import app.billing.BillingPeriod
import app.billing.QueryPurchasesSource
import app.billing.SkuDetails2
import app.billing.SubscriptionPurchase
import app.billing.SubscriptionDetails
import com.android.billingclient.api.BillingClient
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

class IabQueryHelper internal constructor(private val androidInAppBillingManager: AndroidInAppBillingManager) {

    /**
     * Exposes the manager's notifiedProductIds unchanged.
     */
    val skuStream = androidInAppBillingManager.notifiedProductIds

    fun queryExistingSubscriptions(): Single<List<SubscriptionPurchase>> {
        val waitForSetup = androidInAppBillingManager.waitForBillingClient()
        val queryPurchases = QueryPurchasesSource(
                androidInAppBillingManager.billingClientProxy,
                BillingClient.SkuType.SUBS
        )
        // andThen starts the purchase query only after the setup Completable finishes, so a setup
        // error fails the Single and no query is made. The first SubscriptionPurchase argument is
        // always null here.
        return waitForSetup
                .andThen(queryPurchases)
                .map { purchases ->
                    purchases.map { SubscriptionPurchase(null, it.signature, it.originalJson) }
                }
    }

    fun querySkuDetails(skuList: List<String>): Single<List<SkuDetails2>> {
        // priceAmountMicros of 4990000 becomes 4.99. The originalSku field receives the raw
        // originalJson, not the SKU string.
        return androidInAppBillingManager.querySkuDetails(skuList)
                .map { list ->
                    list.map { skuDetails ->
                        SkuDetails2(
                                sku = skuDetails.sku,
                                type = skuDetails.type,
                                price = skuDetails.price,
                                priceAmount = skuDetails.priceAmountMicros / 1_000_000.0,
                                title = skuDetails.title,
                                currencyCode = skuDetails.priceCurrencyCode,
                                originalSku = skuDetails.originalJson
                        )
                    }
                }
    }

    /**
     * One entry per offer of each store product: the recurring (last) pricing phase gives price and
     * period, and a free first phase before it gives the trial period.
     */
    fun querySubscriptionDetails(productIds: List<String>): Single<List<SubscriptionDetails>> {
        // The manager's queryPurchases result is read here as product details with subscription
        // offers. A product with no offer details yields no entries.
        return androidInAppBillingManager.queryPurchases(productIds)
                .map { list ->
                    list.flatMap { product ->
                        product.subscriptionOfferDetails.orEmpty().map { offer ->
                            val phases = offer.pricingPhases.pricingPhaseList
                            // last() throws NoSuchElementException on an empty phase list, which
                            // fails the whole Single.
                            val recurring = phases.last()
                            // The identity check keeps an all-free recurring phase from also
                            // counting as its own trial. For phases [0 micros P1W, 2990000 micros
                            // P1M], trial is P1W, the period is P1M and the price is 2.99.
                            val trial = phases.firstOrNull { it !== recurring && it.priceAmountMicros == 0L }
                            SubscriptionDetails(
                                    subscriptionId = product.productId,
                                    planId = offer.basePlanId,
                                    offerId = offer.offerId,
                                    offerToken = offer.offerToken,
                                    price = recurring.formattedPrice,
                                    priceAmount = recurring.priceAmountMicros / 1_000_000.0,
                                    title = product.title,
                                    currencyCode = recurring.priceCurrencyCode,
                                    nativeSubscriptionDetails = product,
                                    subscriptionPeriod = parsePeriod(recurring.billingPeriod),
                                    trialPeriod = trial?.let { parsePeriod(it.billingPeriod) }
                            )
                        }
                    }
                }
    }

    /**
     * Only the listed periods are accepted. Any other value, such as "P4W", throws
     * IllegalArgumentException, which fails the Single it is called from.
     */
    fun parsePeriod(period: String) = when (period) {
        "P3D" -> BillingPeriod(3, PeriodUnit.Day)
        "P1W" -> BillingPeriod(1, PeriodUnit.Week)
        "P2W" -> BillingPeriod(2, PeriodUnit.Week)
        "P1M" -> BillingPeriod(1, PeriodUnit.Month)
        "P2M" -> BillingPeriod(2, PeriodUnit.Month)
        "P3M" -> BillingPeriod(3, PeriodUnit.Month)
        "P6M" -> BillingPeriod(6, PeriodUnit.Month)
        "P1Y" -> BillingPeriod(1, PeriodUnit.Year)
        else -> throw IllegalArgumentException("Period not supported $period")
    }

}
