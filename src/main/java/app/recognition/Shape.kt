package app.recognition

/**
 * Pixel position and size; nothing here keeps width or height non-negative.
 */
interface Shape {
    fun getLeft(): Int
    fun getTop(): Int
    fun getHeight(): Int
    fun getWidth(): Int
}
