/*
 * Request body carrying a signature and an iab_response string, both nullable and null by default.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AndroidIabRequest(
    @SerialName("signature")
    val signature: String? = null,
    @SerialName("iab_response")
    val iabResponse: String? = null
)
