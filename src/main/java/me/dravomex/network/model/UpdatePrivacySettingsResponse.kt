package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 프라이버시 설정 업데이트 Response Model
 *
 * @property isSuccess true or false
 * @property message 서버에서 온 message
 * @property resultCode 서버에서 온 resultCode
 */
@Serializable
data class UpdatePrivacySettingsResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null
) : Result
