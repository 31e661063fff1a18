/*
 * Reloads the manager's active room list after a successful create response, but only if that list
 * has already loaded.
 */
package me.dravomex.raid

import me.dravomex.network.model.CreateBrideNorResponse

class CreateBrideNorCallback(
    private val manager: RaidManager,
) : (CreateBrideNorResponse) -> Unit {
    override fun invoke(response: CreateBrideNorResponse) {
        if (response.success) {
            manager.refreshActiveRoomsIfLoaded()
        }
    }
}
