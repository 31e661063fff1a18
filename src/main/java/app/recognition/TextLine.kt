/*
 * One recognised line: its text, its box and its elements.
 */
package app.recognition

interface TextLine {
    val boundingBox: Shape
    val text: String
    val elements: List<TextElement>
}
