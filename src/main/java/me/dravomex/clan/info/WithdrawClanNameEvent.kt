/*
 * Shows the withdrawn notice, formatted with the view model's clan name. The name is read when the
 * event runs, not when it is created, and an empty string is used if the name is null.
 */
package me.dravomex.clan.info

import me.dravomex.extensions.format
import app.icons.StringIds

internal class WithdrawClanNameEvent(
    private val viewModel: ClanInfoViewModel
) : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(
            format(
                StringIds.clanJoinRequestWithdrawn,
                viewModel.clanName.value ?: ""
            )
        )
    }

}
