/*
 * Adapts an ML Kit Text result to RecognitionResult, with a frame taken from the given Rect and
 * blocks, lines and elements built lazily in a chain.
 */
package me.dravomex.recognition

import android.graphics.Rect
import java.util.Collections
import app.recognition.BoundingBox
import app.recognition.RecognitionResult
import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextElement
import app.recognition.TextLine
import com.google.mlkit.vision.text.Text

class FirebaseOcrResult(rect: Rect, val result: Text) : RecognitionResult {
    override val boundingBox: Shape get() = frame

    override val blocks: List<TextBlock> by lazy {
        // Blocks without a bounding box are dropped, so their lines and elements never appear.
        Collections.unmodifiableList(result.textBlocks)
            .filter { it.boundingBox != null }
            .map(::FirebaseOcrBlock)
    }

    override val lines: List<TextLine> by lazy { blocks.flatMap { it.lines } }

    override val elements: List<TextElement> by lazy { lines.flatMap { it.elements } }

    private val frame: Shape = BoundingBox(rect)
}
