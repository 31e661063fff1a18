/*
 * Wraps the bounty array; an absent "bounties" key decodes to null.
 */
package me.dravomex.raid.bounty

import kotlinx.serialization.Serializable

@Serializable
public data class BountyInformationList(
    val bounties: List<BountyInformation>? = null,
)
