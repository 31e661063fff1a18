/*
 * Building the monitor starts a daemon thread that blocks on the queue and calls onItemExpired for
 * each released entry still present in the set. Null values and callback RuntimeExceptions are
 * skipped without stopping the loop.
 */
package app.core

class ExpiryMonitor<T>(
    onItemExpired: (T) -> Unit
) {
  val cache: ExpiringEntryQueue<T> = ExpiringEntryQueue()

  init {
    val expiryThread = ExpiryThread(cache, onItemExpired)
    expiryThread.start()
  }

  class ExpiryThread<T>(
      val cache: ExpiringEntryQueue<T>,
      val onItemExpired: (T) -> Unit
  ) : Thread() {
    init {
      isDaemon = true
    }

    override fun run() {
      super.run()
      while (!isInterrupted) {
        try {
          val entry: ExpiringEntryQueue.Entry<T> = cache.queue.take()
          // Only entries still registered in the set are reported.
          val ok = cache.entries.remove(entry)
          if (ok) {
            val value = entry.value
            if (value != null) {
              try {
                onItemExpired.invoke(value)
              } catch (e: RuntimeException) {
                // A failing callback does not stop reporting of later entries.
              }
            }
          }
        } catch (e: InterruptedException) {
          // The interrupt flag is restored and the loop ends.
          interrupt()
          break
        }
      }
    }
  }
}
