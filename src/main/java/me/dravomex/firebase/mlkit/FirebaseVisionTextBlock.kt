/*
 * Holds one recognized text block for kotlinx.serialization, mapping its block_-prefixed JSON keys
 * to fields and nesting the block's text lines.
 */
package me.dravomex.firebase.mlkit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only confidence and corner points accept null; languages, frame and lines must be present as
 * non-null values.
 */
@Serializable
public data class FirebaseVisionTextBlock(
	@SerialName("block_text")
	val blockText: String,

	@SerialName("block_confidence")
	val blockConfidence: Double?,

	@SerialName("block_languages")
	val blockLanguages: List<String>,

	@SerialName("block_corner_points")
	val blockCornerPoints: List<FirebaseVisionPoint>?,

	@SerialName("block_frame")
	val blockFrame: FirebaseVisionFrame,

	@SerialName("lines")
	val lines: List<FirebaseVisionTextLine>,
)
