/*
 * Holds the terms-of-service reply, with the paragraphs, coupon availability and optional
 * subscription details; it meets Result through the overridden success flag.
 */
package me.dravomex.network.model

import app.model3.Result
import me.dravomex.subscription.model.SubscriptionInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reply that lacks the success or coupon keys decodes them as false, never null.
 */
@Serializable
data class ReservationTosResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("tos_content") val tosContent: List<ReservationTosParagraph>? = null,
    @SerialName("has_available_coupons") val hasAvailableCoupons: Boolean = false,
    @SerialName("subscription") val subscriptionInfo: SubscriptionInfo? = null,
) : Result
