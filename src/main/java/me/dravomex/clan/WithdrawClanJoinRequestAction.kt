/*
 * No-argument callable that reloads the given clan from the store, then the user's clan list.
 */
package me.dravomex.clan

import app.clan.ClanStore

class WithdrawClanJoinRequestAction(
    private val store: ClanStore,
    private val clanId: String,
) : () -> Unit {
    override fun invoke() {
        store.loadClan(clanId)
        store.loadUserClans()
    }
}
