/*
 * Decodes a JSON response with kotlinx.serialization, mapping snake_case keys onto properties and
 * exposing success through the aliased Result interface. Every property has a default, so a
 * missing key decodes to false or null rather than failing.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result as IBrideNorResponse

/**
 * isReadOnly defaults to false, so an absent read_only reads as writable, while the other flags
 * stay null to mean unknown.
 */
@Serializable
data class BrideNorResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,

    val members: List<BrideNorMemberItem>? = null,
    val messages: List<BrideNorMessageItem>? = null,
    @SerialName("read_only")
    val isReadOnly: Boolean? = false,

    @SerialName("weather_boost")
    val weatherBoosted: Boolean? = null,

    @SerialName("can_closed")
    val canClose: Boolean? = null,

    @SerialName("is_closed")
    val isClosed: Boolean? = null,

    @SerialName("user_limit")
    val userLimit: Int? = null,

    @SerialName("remaining_invite")
    val remainingInvite: Int? = null,

    @SerialName("is_verified")
    val isVerified: Boolean? = null,

    @SerialName("room_level")
    val roomLevel: Int? = null,

    ) : IBrideNorResponse
