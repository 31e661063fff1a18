/*
 * Describes a challenge's status as decoded by kotlinx.serialization, mapping the snake_case JSON
 * keys onto properties and exposing the success flag as isSuccess to satisfy the Result interface.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only success, msg, challenge_name and banner_title carry defaults, so input lacking any other
 * key fails to decode, though share_urls may leave out any of its links.
 */
@Serializable
data class ChallengeStatusResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("challenge_name")
    val challengeName: String? = null,
    @SerialName("banner_title")
    val bannerTitle: String? = null,
    @SerialName("targets")
    val targets: List<ChallengeTarget>,
    @SerialName("share_urls")
    val shareUrls: ChallengeShareUrls,
    @SerialName("is_claimed")
    val isClaimed: Boolean,
    @SerialName("total_claim_count")
    val totalClaimCount: Int,
    @SerialName("next_claim_target")
    val nextClaimTarget: Int,
    @SerialName("is_completed")
    val isCompleted: Boolean,
    @SerialName("claim_coin_amount")
    val claimCoinAmount: Int,
    @SerialName("is_ended")
    val isEnded: Boolean,
    @SerialName("end_date_ts")
    val endDateTs: Long,
) : Result
