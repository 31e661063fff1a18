/*
 * Decodes a reply that carries a success flag, an optional msg text and an optional ProfileItem
 * list, and exposes the flag through Result. A missing success key decodes as false.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommunityResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    val profiles: List<ProfileItem>? = null
) : Result
