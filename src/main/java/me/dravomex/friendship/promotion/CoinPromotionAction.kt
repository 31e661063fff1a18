/*
 * Click handler asking the view model for a COIN promotion.
 */
package me.dravomex.friendship.promotion

class CoinPromotionAction(
    private val viewModel: PromotedUsersViewModel): () -> Unit {

    override fun invoke() {
        viewModel.promoteUser(PromotionType.COIN)
    }

}
