/*
 * Handles a Throwable by logging it to the model's crashlytics, then dispatching a view event that
 * puts the generic error text in the battle log.
 */
package me.dravomex.showdown.battle

class PvpShowdownBattleViewModelGetAndSetOpponentSilhouetteImages1(val model: PvpShowdownBattleViewModel) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    model.crashlytics.logException(it)
    this@PvpShowdownBattleViewModelGetAndSetOpponentSilhouetteImages1.model.events.dispatchEvent(PvpShowdownBattleViewModelGetAndSetOpponentSilhouetteImages11)
  }
}
