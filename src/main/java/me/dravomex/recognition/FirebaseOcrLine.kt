package me.dravomex.recognition

import app.recognition.BoundingBox
import app.recognition.Shape
import app.recognition.TextElement
import app.recognition.TextLine
import u8.a_2

class FirebaseOcrLine(val line: a_2.b_2) : TextLine {
    override val boundingBox: Shape get() = frame.value

    override val text: String get() = line.a()

    // The element list is read under the line's own lock
    override val elements: List<TextElement> by lazy { synchronized(line) { line.d }.map(::FirebaseOcrElement) }

    /**
     * Throws on first read if the line has no bounding box; FirebaseOcrBlock skips such lines.
     */
    private val frame = lazy { BoundingBox(line.b!!) }

}
