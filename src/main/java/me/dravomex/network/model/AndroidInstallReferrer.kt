/*
 * Holds install referrer details as a serializable data class whose snake_case JSON keys map onto
 * camelCase properties; referrer and version strings may be null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each timestamp appears twice, once under a server-suffixed key, and both are kept as separate
 * Long values in seconds.
 */
@Serializable
data class AndroidInstallReferrer(
    @SerialName("google_play_instant") val googlePlayInstant: Boolean,
    @SerialName("install_begin_timestamp_seconds") val installBeginTimestampSeconds: Long,
    @SerialName("install_begin_timestamp_server_seconds") val installBeginTimestampServerSeconds: Long,
    @SerialName("install_referrer") val installReferrer: String?,
    @SerialName("install_version") val installVersion: String?,
    @SerialName("referrer_click_timestamp_seconds") val referrerClickTimestampSeconds: Long,
    @SerialName("referrer_click_timestamp_server_seconds") val referrerClickTimestampServerSeconds: Long,
)
