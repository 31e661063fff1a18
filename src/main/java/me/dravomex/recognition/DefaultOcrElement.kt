/*
 * Serializable piece of recognized text whose boundingBox is read from the stored private frame.
 */
package me.dravomex.recognition

import app.recognition.Shape
import app.recognition.TextElement

import kotlinx.serialization.Serializable

@Serializable
data class DefaultOcrElement(
    private val frame: Shape,
    override val text: String
) : TextElement {
    override val boundingBox: Shape get() = frame
}
