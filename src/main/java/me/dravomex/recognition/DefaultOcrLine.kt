/*
 * Serializable text line holding its elements and full text, and exposing its frame as the
 * bounding box.
 */
package me.dravomex.recognition

import app.recognition.Shape
import app.recognition.TextElement
import app.recognition.TextLine
import kotlinx.serialization.Serializable

@Serializable
data class DefaultOcrLine(
    private val frame: Shape,
    override val elements: List<TextElement>,
    override val text: String
) : TextLine {
    override val boundingBox get() = frame
}
