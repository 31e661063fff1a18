/*
 * Sends a QR code string under the JSON key "qr_code"; it has no default, so it must be given.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExtractTrainerCodeRequest(
    @SerialName("qr_code")
    val qrCode: String,
)
