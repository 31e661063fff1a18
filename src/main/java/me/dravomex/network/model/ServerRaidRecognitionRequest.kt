package me.dravomex.network.model

import app.recognition.RecognitionResult
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request to the server for raid picture recognition.
 */
@Serializable
data class ServerRaidRecognitionRequest(
    @SerialName("image_height")
    val imageHeight: Int,
    @SerialName("ocr_result")
    @Polymorphic
    val ocrResult: RecognitionResult
)
