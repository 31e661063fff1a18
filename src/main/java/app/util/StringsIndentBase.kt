package app.util

import kotlin.text.StringsKt__IndentKt

/**
 * Open so the utility classes can extend it, and it adds no members.
 */
open class StringsIndentBase: StringsKt__IndentKt()
