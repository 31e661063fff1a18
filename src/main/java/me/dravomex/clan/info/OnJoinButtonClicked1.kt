/*
 * Singleton event action that calls the onClanLeft callback on ViewEvents.
 */
package me.dravomex.clan.info

import me.dravomex.clan.info.ClanInfoViewModel.ViewEvents

object OnJoinButtonClicked1 : (ViewEvents) -> Unit
{
	override fun invoke(events: ViewEvents) = events.onClanLeft()
}
