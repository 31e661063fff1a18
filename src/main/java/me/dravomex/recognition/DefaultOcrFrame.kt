/*
 * Serializable rectangle implementing Shape from an origin and a size.
 */
package me.dravomex.recognition

import app.recognition.Shape
import kotlinx.serialization.Serializable

@Serializable
data class DefaultOcrFrame(
    val x: Int,
    val y: Int,
    override val width: Int,
    override val height: Int
) : Shape {
    /**
     * Left and top simply mirror x and y.
     */
    override val left get() = x
    override val top get() = y
}
