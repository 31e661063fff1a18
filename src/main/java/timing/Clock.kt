package timing

/** A source of the current time in milliseconds (SystemClock2 reads the monotonic clock). */
interface Clock {
    fun nowMillis(): Long
}
