/*
 * Starts a subscription promotion by calling promoteUser with PromotionType.SUBSCRIPTION.
 */
package me.dravomex.friendship.promotion

internal class PromoteWithSubscription(private val viewModel: PromotedUsersViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.promoteUser(PromotionType.SUBSCRIPTION)
  }
}
