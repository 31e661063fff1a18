/*
 * Adapts the java.util.Random returned by delegate() to the Kotlin Random API, calling delegate()
 * anew for each call.
 */
package app.random2

import kotlin.random.Random

internal abstract class AbstractRandom : Random() {
    abstract fun delegate(): java.util.Random

    override fun nextBits(bitCount: Int): Int {
        // mask is all ones for bitCount 1 to 32 and zero for 0. Shifting right by 32 - bitCount
        // keeps the top bits, so bitCount 8 gives 0..255 and bitCount 0 gives 0.
        val mask = -bitCount shr 31
        return (delegate().nextInt()) ushr (32 - bitCount) and mask
    }

    override fun nextInt(): Int {
        return delegate().nextInt()
    }

    override fun nextInt(until: Int): Int {
        return delegate().nextInt(until)
    }

    override fun nextLong(): Long {
        return delegate().nextLong()
    }

    override fun nextBoolean(): Boolean {
        return delegate().nextBoolean()
    }

    override fun nextDouble(): Double {
        return delegate().nextDouble()
    }

    /**
     * Fills the caller's array in place and returns that same array.
     */
    override fun nextBytes(array: ByteArray): ByteArray {
        delegate().nextBytes(array)
        return array
    }
}
