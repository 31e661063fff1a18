package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 레이드방 비공개/공개 설정 Request Model
 */
@Serializable
data class UpdateBrideNorPrivacyRequest(
    @SerialName("is_private") val isPrivate: Boolean
)
