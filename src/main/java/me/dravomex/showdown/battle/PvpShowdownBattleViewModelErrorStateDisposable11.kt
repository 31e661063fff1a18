/*
 * Watches connection events and, on a SocketError, logs its message under the model's log tag and
 * pushes a ConnectionErrorEvent with reason SocketError into battleState's LiveData.
 */
package me.dravomex.showdown.battle

import androidx.lifecycle.MutableLiveData
import app.logging.Logger2
import me.dravomex.showdown.PvpShowdownClient
import uistate.BattleState

class PvpShowdownBattleViewModelErrorStateDisposable11(val logger: Logger2, val model: PvpShowdownBattleViewModel) : (PvpShowdownClient.ConnectionEvent?) -> Unit {
  override fun invoke(it: PvpShowdownClient.ConnectionEvent?) {
    val event: PvpShowdownClient.ConnectionEvent? = it
    // Null events and every other ConnectionEvent type fall through this check, leaving
    // battleState unchanged and nothing logged.
    if (event is PvpShowdownClient.ConnectionEvent.SocketError) {
      logger.error(model.logTag, "[error_state][socket_error][${event.message}]")
      (this@PvpShowdownBattleViewModelErrorStateDisposable11.model.battleState.liveData as MutableLiveData<BattleState>).setValue(BattleState.ConnectionErrorEvent(ConnectionErrorReason.SocketError))
    }

  }
}
