/*
 * Models the schedule reply as a Result, carrying date strings, a slot list, a coupon flag and
 * subscription details.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.subscription.model.SubscriptionInfo
import app.model3.Result

/**
 * Absent keys decode to defaults, so a sparse error reply still parses, with isSuccess false.
 */
@Serializable
data class ReservationScheduleResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("schedule_dates") val scheduleDates: List<String>? = null,
    @SerialName("schedule_list") val firstDaySlots: List<ReservationSlotItem>? = null,
    @SerialName("has_available_coupons") val hasAvailableCoupons: Boolean = false,
    @SerialName("subscription") val subscriptionInfo: SubscriptionInfo? = null,
) : Result
