/*
 * Implements AbstractRandom by forwarding each call to ThreadLocalRandom.current(), fetched afresh
 * every time, so each thread draws from its own generator.
 */
package app.random3

import app.random2.AbstractRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : AbstractRandom() {

    override fun nextDouble(maxExclusive: Double): Double {
        return ThreadLocalRandom.current().nextDouble(maxExclusive)
    }

    override fun nextInt(minInclusive: Int, maxExclusive: Int): Int {
        return ThreadLocalRandom.current().nextInt(minInclusive, maxExclusive)
    }

    override fun nextLong(n: Long): Long {
        return ThreadLocalRandom.current().nextLong(n)
    }

    override fun nextLong(origin: Long, bound: Long): Long {
        return ThreadLocalRandom.current().nextLong(origin, bound)
    }

    override fun delegate(): Random {
        // Returns the calling thread's generator, which is meant to be used only on that thread.
        return ThreadLocalRandom.current()
    }
}
