/*
 * A callback that passes each throwable it receives on to the wrapped emitter's onError.
 */
package me.dravomex.raid.recognition

import com.badoo.reaktive.single.SingleEmitter as u_2

class TierRecogniserRecogniseErrorHandler(
  private val receiver: u_2<*>
) : Function1<Throwable, Unit> {
  override fun invoke(p1: Throwable) {
    receiver.onError(p1)
  }
}
