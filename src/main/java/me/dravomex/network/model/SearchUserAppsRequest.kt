/*
 * Request body with a username, plan_id and interact_day; all three fields are required.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchUserAppsRequest(
    val username: String,
    @SerialName("plan_id") val planId: Int,
    @SerialName("interact_day") val interactDay: Int
)
