/*
 * A callback that forwards each throwable it is given to the wrapped error callback's onError.
 */
package me.dravomex.raid.recognition

import com.badoo.reaktive.base.ErrorCallback as d_2

class TierRecogniserRecogniseInlinedSingleErrorHandler(
  private val receiver: d_2
) : Function1<Throwable, Unit> {
  override fun invoke(p1: Throwable) {
    receiver.onError(p1)
  }
}
