/*
 * Holds a reply with a success flag, a message from "msg" and rating options from
 * "rating_options", each false or null when the key is absent. The flag answers Result's success
 * check.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LeaveCloseBrideNorResponse(
    val success: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("rating_options")
    val ratingOptions: BrideNorRatingInfo? = null,
) : Result {
    override val isSuccess: Boolean get() = success

    override fun toString(): String {
        return "LeaveCloseBrideNorResponse(isSuccess=$success, message=$message, ratingOptions=$ratingOptions)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaveCloseBrideNorResponse) return false
        if (success != other.success) return false
        if (message != other.message) return false
        // Rating options are compared with ==, which uses that type's equals.
        if (ratingOptions != other.ratingOptions) return false
        return true
    }

    override fun hashCode(): Int {
        var result = if (success) 1 else 0
        result = 31 * result + (message?.hashCode() ?: 0)
        // With success false, a null message and null options, the hash stays 0.
        result = 31 * result + (ratingOptions?.hashCode() ?: 0)
        return result
    }
}
