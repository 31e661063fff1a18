package me.dravomex.coin.reward

/**
 * Opens the screen where more coins can be earned.
 */
object OnEarnMoreCoinsClicked : (DailyRewardViewModel.DailyRewardEvents) -> Unit {
    override fun invoke(events: DailyRewardViewModel.DailyRewardEvents) {
        events.onEarnMoreCoins()
    }
}
