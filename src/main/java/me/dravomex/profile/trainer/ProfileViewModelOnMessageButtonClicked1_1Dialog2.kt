/*
 * No-op callback that the add-friend dialog passes as its onAction handler.
 */
package me.dravomex.profile.trainer

object ProfileViewModelOnMessageButtonClicked1_1Dialog2 : () -> Unit {
    override fun invoke() {
    }
}
