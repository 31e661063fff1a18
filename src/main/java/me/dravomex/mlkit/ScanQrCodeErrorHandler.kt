/*
 * Forwards each Throwable passed to this function straight to the wrapped Reaktive ErrorCallback.
 */
package me.dravomex.mlkit

import com.badoo.reaktive.base.ErrorCallback as ErrorListener

class ScanQrCodeErrorHandler(private val listener: ErrorListener) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    listener.onError(e)
  }
}
