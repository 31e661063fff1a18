/*
 * Body for registering a push token, with client version, platform, locale and UTC offset, plus
 * optional Android or iOS install attribution.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FcmRegisterRequest(
    @SerialName("registration_token") val registrationToken: String,
    val version: Int,
    val platform: String,
    val language: String,
    val country: String,
    @SerialName("time_zone_utc_diff") val timeZoneUtcDiff: Int,
    @SerialName("install_referrer") val androidInstallReferrer: AndroidInstallReferrer?,
    @SerialName("ios_attribution_token") val iosAttributionToken: String?,
    @SerialName("ios_attribution_details") val iosAttributionDetails: Map<String, Map<String, String?>>?,
)
