/*
 * No-argument callable that reloads only the given clan, leaving the user's clan list untouched.
 */
package me.dravomex.clan

import app.clan.ClanStore

class KickTrainerAction(
    private val store: ClanStore,
    private val clanId: String,
) : () -> Unit {
    override fun invoke() {
        store.loadClan(clanId)
    }
}
