/*
 * Models a serialized reply holding a success flag, an optional message and one BrideNorInfo under
 * the raid_room key.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrideNorInfoResponse(
        @SerialName("success") override val isSuccess: Boolean = false,
        val message: String? = null,
        @SerialName("raid_room") val brideNor: BrideNorInfo? = null,
) : Result
