/*
 * Error handler for region searches; it only prints the stack trace.
 */
package me.dravomex.clan.explore

object OnMapFailed : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }

}
