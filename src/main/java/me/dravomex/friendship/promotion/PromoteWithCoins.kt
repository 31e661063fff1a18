/*
 * Starts a coin-paid promotion by calling promoteUser with PromotionType.COIN.
 */
package me.dravomex.friendship.promotion

internal class PromoteWithCoins(private val viewModel: PromotedUsersViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.promoteUser(PromotionType.COIN)
  }

}
