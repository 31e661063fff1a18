/*
 * Wraps an ML Kit text element as a TextElement, passing its text straight through.
 */
package me.dravomex.recognition

import app.recognition.BoundingBox
import app.recognition.Shape
import app.recognition.TextElement
import com.google.mlkit.vision.text.Text

class FirebaseOcrElement(val element: Text.Element) : TextElement {
    override val boundingBox: Shape get() = frame.value

    override val text: String get() = element.text

    /**
     * Built once on first access; throws if the element has no bounding box.
     */
    private val frame = lazy { BoundingBox(element.boundingBox!!) }
}
