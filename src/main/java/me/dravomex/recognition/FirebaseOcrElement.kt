package me.dravomex.recognition

import app.recognition.BoundingBox
import app.recognition.Shape
import app.recognition.TextElement
import u8.a_2

class FirebaseOcrElement(val element: a_2.a_3) : TextElement {
    override val boundingBox: Shape get() = frame.value

    override val text: String get() = element.a()

    /**
     * Built on first read and throws if the element has no bounding box.
     */
    private val frame = lazy { BoundingBox(element.b!!) }
}
