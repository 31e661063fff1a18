/*
 * Writes each received TimerState into model.timerState by casting its LiveData to
 * MutableLiveData; setting value must happen on the main thread.
 */
package me.dravomex.conversation.bridenor

import androidx.lifecycle.MutableLiveData
import dev.icerock.moko.resources.desc.StringDesc as TimerState

internal class OnBrideNorInfoResponse21(
  private val model: BrideNorViewModel
) : (TimerState) -> Unit {

  override fun invoke(timer: TimerState) {
    (model.timerState.liveData as MutableLiveData<TimerState>).value = timer
  }
}
