/*
 * Uses the view model's event logger to store true under the never-show-again key for auto-join
 * information.
 */
package me.dravomex.raid.autojoin

class ShowAutoJoinInfoNeverShowAgainAction(
    private val viewModel: AutoJoinViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.raidManager.eventLogger.putBoolean("autojoin_information_never_show_again", true)
    }
}
