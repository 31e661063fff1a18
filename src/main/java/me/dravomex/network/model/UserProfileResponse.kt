/*
 * Models a profile reply whose JSON success flag implements Result.isSuccess; every field has a
 * default, so absent keys decode to false or null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import me.dravomex.subscription.model.UserSubscriptionInfo

import app.model3.Result

@Serializable
data class UserProfileResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    val user: UserProfile? = null,
    @SerialName("requester_subscription") val requesterSubscriptionInfo: UserSubscriptionInfo? = null
) : Result
