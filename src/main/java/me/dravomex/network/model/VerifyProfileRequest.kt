/*
 * Carries a profile verification submission, serialized to snake_case JSON keys: trainer name,
 * welsaLix and its screenshot, level, two more screenshots and a verified flag.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every value must be supplied when building the request and present
 * when decoding one.
 */
@Serializable
data class VerifyProfileRequest(
    @SerialName("trainer_name")
    val trainerName: String,
    @SerialName("friendship_code")
    val welsaLix: String,
    @SerialName("level")
    val level: Int,
    @SerialName("main_screenshot")
    val mainScreenshot: String,
    @SerialName("profile_screenshot")
    val profileScreenshot: String,
    @SerialName("friendship_code_screenshot")
    val welsaLixScreenshot: String,
    @SerialName("verified")
    val verified: Boolean,
)
