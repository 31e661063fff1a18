/*
 * Builds a TextBlock from given lines, computing its text and enclosing frame once on demand.
 */
package me.dravomex.recognition

import app.raid3.RaidLayoutUtils
import recognition.groupHeader
import recognition.subGroupName
import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextLine

class OcrResultBuilder {
    class LazyBlock(override val lines: List<TextLine>) : TextBlock {
        override val boundingBox: Shape get() = frame.value

        override val text: String by lazy { lines.joinToString(" ") { it.subGroupName } }

        // Smallest frame enclosing every line of the block
        private val frame = lazy {
            // minOf and maxOf throw on an empty list, so boundingBox needs at least one line.
            val left = lines.minOf { it.groupHeader.left }
            val top = lines.minOf { it.groupHeader.top }
            val right = lines.maxOf { it.groupHeader.left + it.groupHeader.width }
            val bottom = lines.maxOf { RaidLayoutUtils.getHeightWithOffset(it, it.groupHeader.top) }
            // Lines at left 10 and 40, each 20 wide, give right 60 and width 50.
            DefaultOcrFrame(left, top, right - left, bottom - top)
        }
    }
}
