/*
 * Models a rating history reply: a success flag, an optional message read from the key msg, and
 * nullable lists of ratings and of host and guest rating options, exposed through Result.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrideNorRatingHistoryResponse(
    val success: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("rate_list")
    val rateList: List<BrideNorRatingInfo>? = null,
    @SerialName("rate_host_options")
    val rateHostOptions: List<BrideNorRatingOptions>? = null,
    @SerialName("rate_guest_options")
    val rateGuestOptions: List<BrideNorRatingOptions>? = null
) : Result {
    /**
     * Returns the decoded success field, which is false when that key is missing.
     */
    override val isSuccess: Boolean get() = success

    /**
     * Overrides the data class default so that success is printed under the label isSuccess.
     */
    override fun toString(): String =
        "BrideNorRatingHistoryResponse(isSuccess=$success, message=$message, rateList=$rateList, " +
            "rateHostOptions=$rateHostOptions, rateGuestOptions=$rateGuestOptions)"
}
