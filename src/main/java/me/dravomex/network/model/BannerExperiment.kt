/*
 * Decodes a banner whose polymorphic serial name is banner_experiment, carrying an optional
 * experiment code.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("banner_experiment")
data class BannerExperiment(
    @SerialName("experiment") val experimentCode: String? = null,
) : InAppBannerAd()
