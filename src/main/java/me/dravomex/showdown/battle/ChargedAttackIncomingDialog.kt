/*
 * Stateless event that, when dispatched, plays the charged-attack animation in the incoming
 * direction.
 */
package me.dravomex.showdown.battle

object ChargedAttackIncomingDialog : (PvpShowdownBattleViewModel.BattleViewEvents) -> Unit {
    override fun invoke(events: PvpShowdownBattleViewModel.BattleViewEvents) {
        events.playChargedAttackAnimation(PvpShowdownBattleViewModel.ChargedAttackType.INCOMING)
    }
}
