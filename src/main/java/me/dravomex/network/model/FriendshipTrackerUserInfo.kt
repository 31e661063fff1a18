/*
 * Carries user details usable both as JSON and as an Android Parcelable.
 */
package me.dravomex.network.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to null or false.
 */
@Serializable
@Parcelize
public data class FriendshipTrackerUserInfo(
	@SerialName("user_id")
	public val userId: Int? = null,
	public val username: String? = null,
	public val level: Int? = null,
	public val verified: Boolean = false,
	@SerialName("is_subscribed")
	public val isSubscribed: Boolean = false
) : Parcelable
