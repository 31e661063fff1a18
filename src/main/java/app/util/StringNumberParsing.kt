package app.util

open class StringNumberParsing: StringBuilderExtensions() {
    companion object {
        @JvmStatic
        fun parseDoubleOrNull(s: String?): Double? {
            return try {
                if (xb.f_2.a.c(s)) s!!.toDouble() else null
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
