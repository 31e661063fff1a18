/*
 * Holds the sign-in payload that kotlinx.serialization turns into JSON. Multi-word fields are
 * renamed to snake_case keys, and every field except version may be null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default value, so every constructor argument must be passed, even when it is
 * null.
 */
@Serializable
data class LoginRequest(
    val email: String?,
    val password: String?,
    @SerialName("registration_token") val registrationToken: String?,
    val platform: String?,
    val version: Int,
    val captcha: String?,
    @SerialName("android_install_referrer") val androidInstallReferrer: AndroidInstallReferrer?,
    @SerialName("ios_attribution_token") val iosAttributionToken: String?,
    @SerialName("ios_attribution_details") val iosAttributionDetails: Map<String, Map<String, String>>?,
) {
    // Leaves the password and the other fields out of the text form.
    override fun toString(): String =
        "LoginRequest(email=$email, registrationToken=$registrationToken, platform=$platform, version=$version)"
}
