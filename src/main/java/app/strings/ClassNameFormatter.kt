package app.strings

/** Builds the message for an argument type that can't be put in a Bundle: class name, then [suffix]. */
object ClassNameFormatter {
    fun format(type: Class<*>, builder: StringBuilder, suffix: String): String =
        builder.append(type.name).append(suffix).toString()
}
