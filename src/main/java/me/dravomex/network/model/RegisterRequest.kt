/*
 * Holds a sign-up request as a kotlinx.serialization class. Properties without @SerialName use
 * their own names as JSON keys, and the annotated ones map to snake_case keys. The custom toString
 * prints a shorter form than the full body.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Country, state and city default to 0, so a caller may leave them out. welsaLix is written under
 * the friendship_code key. iosAttributionDetails nests string maps two levels deep and allows null
 * inner values.
 */
@Serializable()
public data class RegisterRequest(
    public val email: String?,
    public val password: String?,
    public val username: String?,
    public val level: Int,
    @SerialName(value = "friendship_code") public val welsaLix: String?,
    public val country: Int = 0,
    public val state: Int = 0,
    public val city: Int = 0,
    @SerialName(value = "registration_token") public val registrationToken: String?,
    public val platform: String?,
    public val version: Int,
    public val captcha: String?,
    @SerialName(value = "android_install_referrer") public val androidInstallReferrer: AndroidInstallReferrer?,
    @SerialName(value = "ios_attribution_token") public val iosAttributionToken: String?,
    @SerialName(value = "ios_attribution_details") public val iosAttributionDetails: Map<String, Map<String, String?>>?,
) {
    // Leaves out the password and the attribution fields.
    override fun toString(): String =
        "RegisterRequest(email=$email, username=$username, level=$level, welsaLix=$welsaLix, " +
            "country=$country, state=$state, city=$city, registrationToken=$registrationToken, " +
            "platform=$platform, version=$version, captcha=$captcha)"
}
