package ordering

import app.recognition.TextLine
import recognition.groupHeader

/**
 * Orders recognised text lines by their position on the image: top to bottom, then left to right.
 */
object LineOrdering {
    val position: Comparator<TextLine> = compareBy({ it.groupHeader.top }, { it.groupHeader.left })
}
