/*
 * Decoded clan entry in which only id is required; every other field defaults to null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys id, admin, trainer_count and max_trainer_count map to renamed properties, and a payload
 * without id fails to decode.
 */
@Serializable
data class UserPendingClanItem(
    @SerialName("id")
    val clanId: String,
    val name: String? = null,
    @SerialName("admin")
    val adminUserId : Int? = null,
    val logo: String? = null,
    val color: String? = null,
    @SerialName("trainer_count")
    val trainerCount: Int? = null,
    @SerialName("max_trainer_count")
    val maxTrainerCount: Int? = null
)
