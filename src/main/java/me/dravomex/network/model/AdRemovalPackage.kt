/*
 * Serializable ad-removal package with a name, a duration in days and a coin amount, read from
 * snake_case keys.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdRemovalPackage(
    val name: String,
    @SerialName("duration_days")
    val durationDays: Int,
    @SerialName("coin_amount")
    val coinAmount: Int
)
