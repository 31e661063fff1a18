package util

/** A StringBuilder that starts with the given text. */
object StringBuilderFactory {
    fun create(start: String): StringBuilder = StringBuilder(start)
}
