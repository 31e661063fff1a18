/*
 * Holds one recognized text element, the leaf of the block, line and element nesting, with
 * element_-prefixed JSON keys mapped to fields.
 */
package me.dravomex.firebase.mlkit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only confidence and corner points are nullable, and elements carry no child list.
 */
@Serializable
public data class FirebaseVisionTextElement(
	@SerialName("element_text")
	val elementText: String,

	@SerialName("element_confidence")
	val elementConfidence: Double?,

	@SerialName("element_languages")
	val elementLanguages: List<String>,

	@SerialName("element_corner_points")
	val elementCornerPoints: List<FirebaseVisionPoint>?,

	@SerialName("element_frame")
	val elementFrame: FirebaseVisionFrame,
)
