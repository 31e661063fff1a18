package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 레이드방 비공개/공개 설정 Response Model
 *
 * @property isSuccess true or false
 * @property message 서버에서 온 message
 * @property resultCode 서버에서 온 resultCode
 */
@Serializable
class UpdateBrideNorPrivacyResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null
) : Result
