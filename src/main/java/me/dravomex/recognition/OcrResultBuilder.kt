package me.dravomex.recognition

import extensions.lineFrame
import extensions.lineText
import layout.bottomOf
import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextLine

class OcrResultBuilder {
    class LazyBlock(override val lines: List<TextLine>) : TextBlock {
        override val boundingBox: Shape get() = frame.value

        override val text: String by lazy { lines.joinToString(" ") { it.lineText() } }

        // Smallest frame enclosing every line of the block
        private val frame = lazy {
            val left = lines.minOf { it.lineFrame().x }
            val top = lines.minOf { it.lineFrame().y }
            // Lines at x 10 width 50 and x 20 width 60 give left 10, right 80, width 70.
            val right = lines.maxOf { it.lineFrame().x + it.lineFrame().width }
            val bottom = lines.maxOf { bottomOf(it, it.lineFrame().y) }
            DefaultOcrFrame(left, top, right - left, bottom - top)
        }
    }
}
