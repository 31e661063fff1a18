/*
 * Serializable text block holding recognized lines and their text. boundingBox reads the private
 * frame, so frame is the stored property.
 */
package me.dravomex.recognition

import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextLine

import kotlinx.serialization.Serializable

@Serializable
data class DefaultOcrBlock(
    private val frame: Shape,
    override val lines: List<TextLine>,
    override val text: String
) : TextBlock {
    override val boundingBox: Shape get() = frame
}
