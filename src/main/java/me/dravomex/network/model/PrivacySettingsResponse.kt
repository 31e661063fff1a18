/*
 * Decodes a server reply whose success flag overrides isSuccess from Result, alongside an optional
 * message and optional user privacy settings; absent fields take defaults.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrivacySettingsResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("user_settings")
    val userSettings: PrivacySettings? = null,
) : Result
