/*
 * Holds one chat message decoded from JSON with snake_case keys; every property has a default, so
 * absent keys give 0, false or null instead of a decoding error.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A plain class rather than a data class, so two instances compare equal only if they are the same
 * object.
 */
@Serializable
class BrideNorMessageItem(

    val id : Int = 0,
    @SerialName("sender_id")
    val senderId: Int = 0,
    @SerialName("sender_name")
    val senderName: String? = null,

    @SerialName("send_date")
    val sendDate: String ? = null,
    @SerialName("send_date_ts")
    val sendDateTs: Long ? = null, // 타임스탬프형

    @SerialName("message_content")
    val messageContent: String ? = null,
    @SerialName("message_type")
    val messageType: String ? = null,
    @SerialName("system_type")
    val systemType: String? = null,
    @SerialName("is_subscribed") val isSubscribed: Boolean = false,
)
