/*
 * Promotion kinds passed to the view model; CoinPromotionAction uses COIN.
 */
package me.dravomex.friendship.promotion

enum class PromotionType {
    COIN,
    REWARD,
    SUBSCRIPTION
}
