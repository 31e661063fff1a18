package util

import app.raid3.BrideNorUtilsKt
import app.raid3.RaidLayoutUtils
import app.recognition.TextLine

// Text helpers in the extension form the screen parsers call.

/** The line's bottom when its top is [offset] (its header's height added to it). */
fun TextLine.getHeightWithOffset(offset: Int): Int = RaidLayoutUtils.getHeightWithOffset(this, offset)

/**
 * Every decimal digit of any script (full-width "３", Thai "๓", …) as its ASCII digit, the rest unchanged: a message
 * read in another script gives its day count to a `[0-9]` pattern. Unlike the raid recogniser's mending of look-alike
 * letters (app.raid3.BrideNorUtilsKt.normalizeDigits), letters stay: "for 3 more" keeps its "o"s, so only the 3 is a number.
 */
fun String.normalizeDigits(): String =
    map { if (it.isDigit() && it !in '0'..'9') Character.forDigit(Character.digit(it, 10), 10) else it }.joinToString("")

/** The number the text reads as, separators left out; null when it reads as none. */
fun String.parseInteger(): Int? = BrideNorUtilsKt.parseInteger(this)
