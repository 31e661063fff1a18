package me.dravomex.recognition

import app.recognition.BoundingBox
import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextLine
import u8.a_2

class FirebaseOcrBlock(val block: a_2.e_2) : TextBlock {
    override val boundingBox: Shape get() = frame.value

    override val text: String get() = block.a()

    // The line list is read under the block's own lock; lines without a bounding box are skipped
    override val lines: List<TextLine> by lazy { synchronized(block) { block.d }.filter { it.b != null }.map(::FirebaseOcrLine) }

    /**
     * Throws NullPointerException on first read if the block has no bounding box;
     * FirebaseOcrResult drops such blocks.
     */
    private val frame = lazy { BoundingBox(block.b!!) }
}
