/*
 * Header states with a factor: 1 for Visible, 0 for Hidden.
 */
package me.dravomex.subscription

enum class AnimatedSubscriptionHeaderState(val factor: Float) {
    Visible(1f),
    Hidden(0f)
}
