package app.recognition

/**
 * The only box here that may be null, so callers must check it.
 */
interface TextElement {
    val boundingBox: Shape?
    val text: String
}
