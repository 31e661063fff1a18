/*
 * Decodes a queue status response into a data class that implements Result, with SerialName
 * mapping snake_case keys such as in_queue onto Kotlin properties; the experiment field goes
 * through its own custom serializer.
 */
package me.dravomex.network.model

import app.model3.Result
import experiment.AutoJoinExperiment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.experiment.AutoJoinExperimentSerializer
import me.dravomex.subscription.model.SubscriptionInfo

/**
 * Every property has a default, so a missing key decodes to that default; isSuccess falls back to
 * false, and isInQueue to false rather than null.
 */
@Serializable
data class QueueInfoResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("refresh_frequency_ms") val refreshFrequencyMs: Long? = null,
    @SerialName("in_queue") val isInQueue: Boolean? = false,
    val dex: List<Int>? = null,
    val variant: List<Int?>? = null,
    val costs: AutoJoinCriteriaCosts? = null,
    @SerialName("user") val userInfo: UserGuestInfo? = null,
    @SerialName("has_available_coupons") val hasAvailableCoupons: Boolean = false,
    @SerialName("subscription") val subscriptionInfo: SubscriptionInfo? = null,
    @SerialName("packages") val inAppPackages: List<CoinPackageMetaItem>? = null,
    @SerialName("criteria_notice") val criteriaNotice: String? = null,
    @Serializable(with = AutoJoinExperimentSerializer::class) val experiment: AutoJoinExperiment? = null,
) : Result
