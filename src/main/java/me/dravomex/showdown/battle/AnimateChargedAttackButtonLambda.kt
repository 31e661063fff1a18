/*
 * Forwards the stored pair to switchPokemonAt, using the first value as button index and the
 * second as energy flag.
 */
package me.dravomex.showdown.battle

class AnimateChargedAttackButtonLambda(private val pair: Pair<Int, Boolean>) : (PvpShowdownBattleViewModel.BattleViewEvents) -> Unit {
    override fun invoke(p1: PvpShowdownBattleViewModel.BattleViewEvents) {
        p1.switchPokemonAt(
            buttonIndex = pair.first, isEnergyEnabled = pair.second
        )
    }
}
