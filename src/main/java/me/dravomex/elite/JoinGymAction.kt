/*
 * Callback that refetches one gym and the user's gym list.
 */
package me.dravomex.elite

class JoinGymAction(private val manager: EliteRaidManager, private val gymId: String) :
    () -> Unit {
    override fun invoke() {
        manager.fetchGym(gymId)
        manager.fetchUserEliteRaidGymList()
    }
}
