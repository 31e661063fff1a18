/*
 * Callback that refetches the user's elite raid gym list when invoked.
 */
package me.dravomex.elite

class CreateGymAction(private val manager: EliteRaidManager) : () -> Unit {
    override fun invoke() {
        manager.fetchUserEliteRaidGymList()
    }
}
