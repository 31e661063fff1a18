/*
 * No-argument callable that reloads only the user's clan list from the store.
 */
package me.dravomex.clan

import app.clan.ClanStore

class CreateClanAction(
    private val store: ClanStore,
) : () -> Unit {
    override fun invoke() {
        store.loadUserClans()
    }
}
