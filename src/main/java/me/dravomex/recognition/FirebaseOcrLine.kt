/*
 * Wraps an ML Kit text line as a TextLine, wrapping and caching its elements on first read.
 */
package me.dravomex.recognition

import app.recognition.BoundingBox
import app.recognition.Shape
import app.recognition.TextElement
import app.recognition.TextLine
import com.google.mlkit.vision.text.Text

class FirebaseOcrLine(val line: Text.Line) : TextLine {
    override val boundingBox: Shape get() = frame.value

    override val text: String get() = line.text

    // The element list is read under the line's own lock
    override val elements: List<TextElement> by lazy { synchronized(line) { line.elements }.map(::FirebaseOcrElement) }

    /**
     * A line without a bounding box throws when boundingBox is first read, not at construction.
     */
    private val frame = lazy { BoundingBox(line.boundingBox!!) }

}
