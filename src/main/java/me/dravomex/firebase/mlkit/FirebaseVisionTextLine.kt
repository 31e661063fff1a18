/*
 * Holds one recognized text line, listed in a block's lines and holding its own elements,
 * serialized under line_-prefixed JSON keys.
 */
package me.dravomex.firebase.mlkit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Confidence and corner points may be null; the other fields may not.
 */
@Serializable
public data class FirebaseVisionTextLine(
	@SerialName("line_text")
	val lineText: String,

	@SerialName("line_confidence")
	val lineConfidence: Double?,

	@SerialName("line_languages")
	val lineLanguages: List<String>,

	@SerialName("line_corner_points")
	val lineCornerPoints: List<FirebaseVisionPoint>?,

	@SerialName("line_frame")
	val lineFrame: FirebaseVisionFrame,

	@SerialName("elements")
	val elements: List<FirebaseVisionTextElement>,
)
