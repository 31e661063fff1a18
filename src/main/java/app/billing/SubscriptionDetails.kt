/*
 * Holds one subscription offer: its ids, display price and title, the billing library's
 * ProductDetails (imported as c_2), and its billing and optional trial periods.
 */
package app.billing

import com.android.billingclient.api.ProductDetails as c_2

data class SubscriptionDetails(
    val subscriptionId: String,
    val planId: String?,
    val offerId: String?,
    val offerToken: String?,
    val price: String,
    val priceAmount: Double,
    val title: String,
    val currencyCode: String,
    val nativeSubscriptionDetails: c_2,
    val subscriptionPeriod: BillingPeriod,
    val trialPeriod: BillingPeriod?
)
