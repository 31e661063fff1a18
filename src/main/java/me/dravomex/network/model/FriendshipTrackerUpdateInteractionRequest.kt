/*
 * Models a JSON body of four required fields, each written under its @SerialName key.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without defaults, decoding throws if any key is absent.
 */
@Serializable
public data class FriendshipTrackerUpdateInteractionRequest(
	@SerialName("interact_day")
	public val interactDay: Int,
	@SerialName("is_screenshot")
	public val isScreenshot: Boolean,
	@SerialName("is_sent_gift")
	public val didSendGift: Boolean,
	@SerialName("is_update")
	public val isManualUpdate: Boolean,
)
