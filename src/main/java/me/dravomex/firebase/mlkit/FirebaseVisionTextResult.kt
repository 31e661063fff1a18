/*
 * Serializable result holding a success flag, optional text stored under the "result_text" key,
 * and an optional list of blocks.
 */
package me.dravomex.firebase.mlkit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FirebaseVisionTextResult(
    val success: Boolean,
    @SerialName("result_text") val resultText: String?,
    val blocks: List<FirebaseVisionTextBlock>?
)
