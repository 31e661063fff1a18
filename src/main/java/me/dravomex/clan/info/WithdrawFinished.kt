/*
 * Runs when a withdraw call ends and sets canJoin back to true.
 */
package me.dravomex.clan.info

internal class WithdrawFinished(
    private val viewModel: ClanInfoViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.canJoin.value = true
    }

}
