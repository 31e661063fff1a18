/*
 * Reloads the manager's active room list after a successful join, but only if that list has
 * already loaded.
 */
package me.dravomex.raid

import me.dravomex.network.model.JoinBrideNorResponse

class JoinBrideNorCallback(
    private val manager: RaidManager,
) : (JoinBrideNorResponse) -> Unit {
    override fun invoke(response: JoinBrideNorResponse) {
        if (response.success) {
            manager.refreshActiveRoomsIfLoaded()
        }
    }
}
