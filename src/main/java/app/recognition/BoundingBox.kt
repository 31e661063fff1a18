package app.recognition

import android.graphics.Rect

/**
 * Width and height come from the rect's edges and are negative if the rect is inverted.
 */
internal class BoundingBox(private val rect: Rect) : Shape {
    override fun getLeft(): Int {
        return rect.left
    }

    override fun getTop(): Int {
        return rect.top
    }

    override fun getHeight(): Int {
        return rect.height()
    }

    override fun getWidth(): Int {
        return rect.width()
    }
}
