@file:JvmName("LineForms")

package recognition

import app.recognition.TextLine

/** A line's text under the name the move-used detector reads it by (as a block's text is its group name). */
val TextLine.groupName: String
    get() = text
