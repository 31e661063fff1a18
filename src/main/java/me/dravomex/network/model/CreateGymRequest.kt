/*
 * Carries the url, name and optional description sent to create a gym.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateGymRequest(
    val url: String,
    val name: String,
    val description: String?,
)
