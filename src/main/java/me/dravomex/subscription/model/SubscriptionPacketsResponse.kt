/*
 * Models a decoded server reply listing subscription packets; each property is read from the JSON
 * key named in its SerialName, and the success flag overrides Result's isSuccess.
 */
package me.dravomex.subscription.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

/**
 * Every property has a default, so keys missing from the JSON decode to false or null instead of
 * failing.
 */
@Serializable
data class SubscriptionPacketsResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,

    @SerialName("result_code")
    val resultCode: Int? = null,
    @SerialName("subscription_packets")
    val subscriptionPackets: List<SubscriptionPacketMetaItem>? = null,

    @SerialName("free_trial_available")
    val isFreeTrialAvailable: Boolean? = null,
    @SerialName("has_ads_free_plan")
    val hasAdsFreePlan: Boolean? = null,
) : Result
