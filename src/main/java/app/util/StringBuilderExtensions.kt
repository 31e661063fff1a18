/*
 * Adds a StringBuilder extension that empties the builder in place and returns it.
 */
package app.util

open class StringBuilderExtensions: StringsIndentBase() {
    companion object {
        @JvmStatic
        fun StringBuilder.clearBuilder() :StringBuilder {
            this.setLength(0)
            return this
        }
    }
}
