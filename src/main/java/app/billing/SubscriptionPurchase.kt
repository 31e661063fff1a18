/*
 * Holds a purchase's receipt, signature and response text; each may be null.
 */
package app.billing

data class SubscriptionPurchase(
    val receipt: String?,
    val signature: String?,
    val iabResponse: String?,
)
