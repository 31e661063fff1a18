package app.recognition

/**
 * Holds the block's full text plus its lines, each with its own box.
 */
interface TextBlock {
    fun getBoundingBox(): Shape
    fun getText(): String
    fun getLines(): List<TextLine>
}
