/*
 * Reloads the promoted users list through the profile manager's friendship manager.
 */
package me.dravomex.profile

class VerifyUserProfileCallback(
    private val profileManager: ProfileManager
) : () -> Unit {

    override fun invoke() {
        profileManager.friendshipManager.loadPromotedUsers()
    }

}
