/*
 * Holds one decoded rating response through kotlinx.serialization, mapping snake_case JSON keys
 * onto Kotlin property names and taking part in Result through the overridden isSuccess flag.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload lacking any key still decodes: a missing success key
 * reads as false, and every other missing field comes back null.
 */
@Serializable
data class BrideNorRatingInfo(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    val type: BrideNorRatingType? = null,
    @SerialName("raid_room_id") val brideNorId: Int? = null,
    @SerialName("create_date_ts") val createDateTs: Long? = null,
    val dex: Int? = null,
    val tier: Int? = null,
    val variant: Int? = null,
    val event: Int? = null,
    @SerialName("gym_name") val gymName: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val rated: Boolean? = null,
    val disabled: Boolean? = null,
    val rate: Int? = null,
    val users: List<BrideNorRatingUser>? = null,
    @SerialName("rate_host_options") val rateHostOptions: List<BrideNorRatingOptions>? = null,
    @SerialName("rate_guest_options") val rateGuestOptions: List<BrideNorRatingOptions>? = null,
) : Result
