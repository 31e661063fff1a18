/*
 * Sets the view model's isCreatingBattle flag to true when invoked.
 */
package me.dravomex.battle.matcher

internal class SetCreatingBattleAction(
    private val model: PvpMatcherTabViewModel,
) : () -> Unit {
    override fun invoke() {
        model.isCreatingBattle.value = true
    }
}
