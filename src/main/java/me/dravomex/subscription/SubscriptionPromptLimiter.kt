package me.dravomex.subscription

/**
 * Lets a screen offer the subscription dialog once: canShow() holds until markShown() is called,
 * then the screen goes on without it (the reservation calendar's next button).
 */
class SubscriptionPromptLimiter {
    private var shown = false

    fun canShow(): Boolean = !shown

    fun markShown() {
        shown = true
    }
}
