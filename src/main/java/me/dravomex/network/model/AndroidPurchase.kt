/*
 * Pairs a signature with the raw iab_response string for serialization.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AndroidPurchase(val signature: String, @SerialName("iab_response") val iabResponse: String)
