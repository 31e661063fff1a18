/*
 * Models the server reply to a queue join and exposes its success flag as Result.isSuccess.
 * Besides msg and result_code, it may carry a refresh interval, two flags and a list of
 * UnavailablePokemon entries. Each extra field is nullable and defaults to null, so keys absent
 * from the JSON leave those fields null rather than failing decoding.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class JoinQueueResponse(
        val success: Boolean = false,
        @SerialName("msg") val message: String? = null,
        @SerialName("result_code") val resultCode: Int? = null,
        @SerialName("refresh_frequency_ms") val refreshFrequencyMs: Long? = null,
        @SerialName("is_facebook_like") val isFacebookLiked: Boolean? = null,
        @SerialName("unavailable_pokemon") val unavailablePokemon: List<UnavailablePokemon>? = null,
        @SerialName("can_watch_video") val canWatchVideo: Boolean? = null
) : Result {

    override val isSuccess get() = success

    /**
     * Value equality over all seven fields. A new field must be added here and in hashCode, or equal
     * objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinQueueResponse) return false

        if (success != other.success) return false
        if (message != other.message) return false
        if (resultCode != other.resultCode) return false
        if (refreshFrequencyMs != other.refreshFrequencyMs) return false
        if (isFacebookLiked != other.isFacebookLiked) return false
        // List equality compares elements in order, so it relies on UnavailablePokemon's own
        // equals.
        if (unavailablePokemon != other.unavailablePokemon) return false
        if (canWatchVideo != other.canWatchVideo) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from 1 or 0 for success, then multiplies by 31 and adds each field's hash, with
        // nulls counting as 0, in the same order that equals checks them.
        var result = if (success) 1 else 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (resultCode?.hashCode() ?: 0)
        result = 31 * result + (refreshFrequencyMs?.hashCode() ?: 0)
        result = 31 * result + (isFacebookLiked?.hashCode() ?: 0)
        result = 31 * result + (unavailablePokemon?.hashCode() ?: 0)
        result = 31 * result + (canWatchVideo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JoinQueueResponse(" +
                "isSuccess=$success, " +
                "message=$message, " +
                "resultCode=$resultCode, " +
                "refreshFrequencyMs=$refreshFrequencyMs, " +
                "isFacebookLiked=$isFacebookLiked, " +
                "unavailablePokemon=$unavailablePokemon, " +
                "canWatchVideo=$canWatchVideo" +
                ")"
    }
}
