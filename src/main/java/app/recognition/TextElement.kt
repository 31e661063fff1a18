package app.recognition

/**
 * A single word of a line with its own box.
 */
interface TextElement {
    val boundingBox: Shape
    val text: String
}
