/*
 * Runs when a withdraw call is subscribed and sets canJoin to false until WithdrawFinished sets it
 * back to true.
 */
package me.dravomex.clan.info

import com.badoo.reaktive.disposable.Disposable

internal class WithdrawStarted(
    private val viewModel: ClanInfoViewModel
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.canJoin.value = false
    }

}
