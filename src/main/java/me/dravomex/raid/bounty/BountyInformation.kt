/*
 * Describes one bounty decoded from remote JSON; every field is nullable with a null default, so
 * absent keys decode to null, and snake-case keys map through SerialName.
 */
package me.dravomex.raid.bounty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class BountyInformation(
    val dex: Int? = null,
    @SerialName("event") val eventId: Int? = null,
    @SerialName("variant") val variantId: Int? = null,
    val tier: Int? = null,
    @SerialName("bounty_amount") val bountyAmount: Int? = null,
    @SerialName("bounty_start_date_ts") val bountyStartDateTimestampSeconds: Long? = null,
    @SerialName("bounty_end_date_ts") val bountyEndDateTimestampSeconds: Long? = null,
)
