/*
 * A recognised block of text with its box and its lines.
 */
package app.recognition

interface TextBlock {
    val boundingBox: Shape
    val text: String
    val lines: List<TextLine>
}
