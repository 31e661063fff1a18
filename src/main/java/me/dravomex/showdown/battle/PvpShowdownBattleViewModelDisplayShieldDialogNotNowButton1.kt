/*
 * True only when shieldCount is exactly 1 or 2; zero, any other count, or a null player yields
 * false.
 */
package me.dravomex.showdown.battle

import me.dravomex.showdown.model.PlayerState

object PvpShowdownBattleViewModelDisplayShieldDialogNotNowButton1 : (PlayerState?) -> Boolean {
  override fun invoke(playerState: PlayerState?): Boolean {
    val shieldCount: Int? = playerState?.shieldCount
    return shieldCount == 1 || shieldCount == 2
  }
}
