/*
 * Text recognised in one image at block, line and element levels.
 */
package app.recognition

interface RecognitionResult {
    val boundingBox: Shape
    val blocks: List<TextBlock>
    val elements: List<TextElement>
    val lines: List<TextLine>
}
