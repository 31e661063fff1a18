/*
 * Exposes an Android Rect as a Shape, reading it on every access; height is bottom minus top.
 */
package app.recognition

import android.graphics.Rect

internal class BoundingBox(private val rect: Rect) : Shape {
    override val left: Int
        get() = rect.left

    override val top: Int
        get() = rect.top

    override val height: Int
        get() = rect.height()

    override val width: Int
        get() = rect.width()
}
