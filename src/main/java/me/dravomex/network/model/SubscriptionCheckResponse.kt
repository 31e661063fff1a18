/*
 * Decodes the JSON reply to a subscription check.
 */
package me.dravomex.network.model

import app.model3.Result as ApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key has a default, so an empty object decodes as unsuccessful, with no subscription.
 */
@Serializable
data class SubscriptionCheckResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("has_subscription") val hasSubscription: Boolean = false,
) : ApiResponse
