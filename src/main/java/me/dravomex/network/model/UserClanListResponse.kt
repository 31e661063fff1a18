/*
 * Decodes a clan-list reply into joined and pending clan lists and exposes its success flag
 * through Result; absent keys fall back to false success and null lists.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
data class UserClanListResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("joined_clans")
    val joinedClans: List<UserJoinedClanItem>? = null,
    @SerialName("pending_clans")
    val pendingClans: List<UserPendingClanItem>? = null,
) : Result
