/*
 * Wraps a members reply: the success key fills Result's isSuccess, with an optional msg.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrideNorMembersResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    val brideNorResponse: BrideNorResponse?,
    val infoResponse: BrideNorInfoResponse?,
) : Result
