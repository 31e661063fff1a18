/*
 * Expiring values are held twice. The DelayQueue releases an entry only after its System.nanoTime
 * deadline, while the concurrent set marks which entries still count. ExpiryMonitor's thread
 * reports a released entry only if it can still remove it from the set, so removing an entry from
 * entries alone is enough to keep it from being reported.
 */
package app.core

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.DelayQueue
import java.util.concurrent.Delayed
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class ExpiringEntryQueue<T> {
  val queue: DelayQueue<Entry<T>> = DelayQueue()
  val entries: MutableSet<Entry<T>> = Collections.newSetFromMap(ConcurrentHashMap())

  class Entry<T>(
      val value: T,
      val expiryNanos: Long // System.nanoTime
  ) : Delayed {
    companion object {
      private val sequenceCounter = AtomicLong(0)
    }

    private val sequenceNumber: Long

    init {
      // The counter is shared by all entries, so each entry gets a distinct, increasing number
      // that breaks ties in compareTo.
      this.sequenceNumber = sequenceCounter.getAndIncrement()
    }

    override fun getDelay(timeUnit: TimeUnit): Long {
      // The result becomes zero or negative once the deadline passes, which is when
      // DelayQueue.take hands the entry out.
      return timeUnit.convert(expiryNanos - System.nanoTime(), TimeUnit.NANOSECONDS)
    }

    override fun compareTo(other: Delayed): Int {
      if (this === other) {
        return 0
      }

      val diff = if (other is Entry<*>) {
        expiryNanos - other.expiryNanos
      } else {
        // Delayed values of other types are compared by their remaining delay instead.
        val d0 = getDelay(TimeUnit.NANOSECONDS)
        val d1 = other.getDelay(TimeUnit.NANOSECONDS)
        d0 - d1
      }

      return if (diff >= 0) {
        if (diff > 0) {
          1
        } else if (other is Entry<*>) {
          // Entries with the same expiry keep their insertion order.
          if (sequenceNumber < other.sequenceNumber) {
            -1
          } else {
            if (sequenceNumber > other.sequenceNumber) {
              1
            } else {
              0
            }
          }
        } else {
          0
        }
      } else {
        -1
      }
    }
  }
}
