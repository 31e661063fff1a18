/*
 * Adds null-returning number parsers to the string helper class chain.
 */
package app.util

open class StringNumberParsing: StringBuilderExtensions() {
    companion object {
        @JvmStatic
        fun parseDoubleOrNull(s: String?): Double? {
            return try {
                // Null or unparsable input gives null; a valid input is parsed a second time for
                // the result.
                if (s?.toDoubleOrNull() != null) s.toDouble() else null
            } catch (e: NumberFormatException) {
                null
            }
        }

        @JvmStatic
        fun String.parseIntOrNull(): Int? {
            return this.toIntOrNull()
        }
    }
}
