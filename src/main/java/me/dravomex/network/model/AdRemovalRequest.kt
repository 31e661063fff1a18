/*
 * Request body naming an ad-removal plan, serialized under "name", plus a list of integer coupons.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdRemovalRequest(
    @SerialName("name")
    val planName: String,
    val coupons: List<Int>
)
