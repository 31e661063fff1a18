package me.dravomex.recognition

import app.recognition.BoundingBox
import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextLine
import com.google.mlkit.vision.text.Text

class FirebaseOcrBlock(val block: Text.TextBlock) : TextBlock {
    override val boundingBox: Shape get() = frame.value

    override val text: String get() = block.text

    // The line list is read under the block's own lock; lines without a bounding box are skipped
    override val lines: List<TextLine> by lazy { synchronized(block) { block.lines }.filter { it.boundingBox != null }.map(::FirebaseOcrLine) }

    /**
     * Throws NullPointerException on first read if the block has no bounding box;
     * FirebaseOcrResult drops such blocks.
     */
    private val frame = lazy { BoundingBox(block.boundingBox!!) }
}
