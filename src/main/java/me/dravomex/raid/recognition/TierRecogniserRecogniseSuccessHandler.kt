/*
 * A callback that passes each nullable Int it receives to the wrapped emitter's onSuccess.
 */
package me.dravomex.raid.recognition

import com.badoo.reaktive.single.SingleEmitter as u_2

class TierRecogniserRecogniseSuccessHandler(
  private val receiver: u_2<Int?>
) : Function1<Int?, Unit> {
  override fun invoke(p1: Int?) {
    receiver.onSuccess(p1)
  }
}
