package app.recognition

/**
 * A line's text is split again into elements, each with its own optional box.
 */
interface TextLine {
    fun getBoundingBox(): Shape
    fun getText(): String
    fun getElements(): List<TextElement>
}
