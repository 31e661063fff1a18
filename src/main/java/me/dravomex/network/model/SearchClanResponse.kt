/*
 * Decoded reply to a clan search; isSuccess fulfils Result, and every field has a default, so
 * missing JSON keys don't fail decoding.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchClanResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("clan_list") val clanList: List<SearchClanItem>? = null,
    @SerialName("result_code") val resultCode: Int? = null,
) : Result
