package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

/** Result of exchanging a clan share token for a clan id. */
@Serializable
public data class ClanShareTokenConvertResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("clan_id")
    val clanId: String? = null,
    @SerialName("result_code")
    val resultCode: Int? = null,
) : Result
