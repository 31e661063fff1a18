/*
 * Gives millisecond readings from System.nanoTime. They are monotonic rather than wall-clock time,
 * so only differences between them are meaningful.
 */
package timing

import java.util.concurrent.TimeUnit

object SystemClock2 : Clock {
    override fun nowMillis(): Long {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
    }
}
