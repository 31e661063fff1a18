/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package me.dravomex.profile.trainer

object ProfileViewModelOnFriendshipStatusButtonClicked4Dialog2 : () -> Unit {
    override fun invoke() {
    }
}
