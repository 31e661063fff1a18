/*
 * Decodes a coin-screen reply with the user's coin balance, Facebook-like flag, coin packages and
 * coin sources; absent keys fall back to the declared defaults.
 */
package me.dravomex.network.model

import experiment.CoinScreenExperiment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.experiment.CoinExperimentSerializer
import app.model3.Result

/**
 * The experiment field is decoded by CoinExperimentSerializer; packages keeps its property name as
 * its JSON key.
 */
@Serializable
data class UserCoinResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @Serializable(with = CoinExperimentSerializer::class)
    val experiment: CoinScreenExperiment? = null,
    @SerialName("user_coin_amount")
    val userCoinAmount: Int? = null,
    @SerialName("is_facebook_like")
    val isLikedFacebook: Boolean = false,
    val packages: List<CoinPackageMetaItem>? = null,
    @SerialName("coin_source")
    val coinSource: List<UserCoinSourceItem>? = null,
) : Result
