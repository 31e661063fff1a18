package app.recognition

/**
 * Exposes the same text as blocks, lines and elements, each with its own list.
 */
interface RecognitionResult {
    fun getBoundingBox(): Shape
    fun getBlocks(): List<TextBlock>
    fun getElements(): List<TextElement>
    fun getLines(): List<TextLine>
}
