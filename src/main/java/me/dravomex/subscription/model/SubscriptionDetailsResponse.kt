/*
 * Decoded body of the subscription details request. Every field has a default, so absent JSON keys
 * still decode, and a missing subscription_packet marks the response as empty.
 */
package me.dravomex.subscription.model

import app.model3.Result as StatusResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionDetailsResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null,
    @SerialName("subscription_packet") val subscriptionPacket: SubscriptionPacketMetaItem? = null
) : StatusResponse
