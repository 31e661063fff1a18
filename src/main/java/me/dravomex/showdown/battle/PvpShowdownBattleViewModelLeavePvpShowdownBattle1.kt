/*
 * On a Throwable, clears leaveDialogDisplayed, logs the exception to crashlytics, records
 * trackCancelFailed with the model's league, source and the error's category, and finally
 * dispatches a generic-error battle-log event.
 */
package me.dravomex.showdown.battle

import errors.errorCategory

class PvpShowdownBattleViewModelLeavePvpShowdownBattle1(val model: PvpShowdownBattleViewModel) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    this@PvpShowdownBattleViewModelLeavePvpShowdownBattle1.model.leaveDialogDisplayed = false
    model.crashlytics.logException(it)
    model.analyticsTracker.trackCancelFailed(this.model.league, this.model.source, errorCategory(it))
    this@PvpShowdownBattleViewModelLeavePvpShowdownBattle1.model.events.dispatchEvent(PvpShowdownBattleViewModelLeavePvpShowdownBattle11)
  }
}
