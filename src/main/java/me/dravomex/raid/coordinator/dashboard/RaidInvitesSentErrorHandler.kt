/*
 * Stateless Throwable handler whose invoke discards its argument with no effect.
 */
package me.dravomex.raid.coordinator.dashboard

import app.functional.UnaryFunction

internal object RaidInvitesSentErrorHandler : UnaryFunction<Throwable, Unit> {
    override fun invoke(throwable: Throwable) { /* NO OP */ }
}
