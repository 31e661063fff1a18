/*
 * Holds client configuration decoded from JSON with one required boolean flag.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No default is given, so decoding fails when startup_calls_on_app_start is absent.
 */
@Serializable
data class ClientConfigResponse(
    @SerialName("startup_calls_on_app_start")
    val shouldSendUserConfigOnStartup : Boolean,
)
