/*
 * Adapts Reaktive's ErrorCallback into a plain function, forwarding each Throwable to it
 * unchanged.
 */
package me.dravomex.mlkit

import com.badoo.reaktive.base.ErrorCallback as ErrorListener

class RecogniseTextErrorHandler(private val listener: ErrorListener) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    listener.onError(e)
  }
}
