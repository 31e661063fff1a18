package me.dravomex.recognition

import android.graphics.Rect
import extensions.blockLines
import extensions.lineElements
import extensions.resultLines
import java.util.Collections
import app.recognition.BoundingBox
import app.recognition.RecognitionResult
import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextElement
import app.recognition.TextLine
import u8.a_2

class FirebaseOcrResult(rect: Rect, val result: a_2) : RecognitionResult {
    override val boundingBox: Shape get() = frame

    override val blocks: List<TextBlock> by lazy {
        // Blocks without a bounding box are dropped here, so FirebaseOcrBlock can force its frame.
        Collections.unmodifiableList(result.a)
            .filter { it.b != null }
            .map(::FirebaseOcrBlock)
    }

    override val lines: List<TextLine> by lazy { blocks.flatMap { it.blockLines() } }

    override val elements: List<TextElement> by lazy { resultLines().flatMap { it.lineElements() } }

    /**
     * The result's frame is the rect given at construction, not derived from the blocks.
     */
    private val frame: Shape = BoundingBox(rect)
}
