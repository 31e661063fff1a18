/*
 * Serializable recognition result whose lines and elements are flattened lazily from its blocks.
 */
package me.dravomex.recognition

import app.recognition.RecognitionResult
import app.recognition.Shape
import app.recognition.TextBlock
import kotlinx.serialization.Serializable

@Serializable
data class DefaultOcrResult(
    private val frame: Shape,
    override val blocks: List<TextBlock>
) : RecognitionResult {

    override val boundingBox get() = frame

    /**
     * Computed once on first access, keeping block order.
     */
    override val lines by lazy { blocks.flatMap { it.lines } }

    /**
     * Built from the flattened lines, so element order follows line order.
     */
    override val elements by lazy { lines.flatMap { it.elements } }
}
