/*
 * No-op onAction callback for the accept-request dialog.
 */
package me.dravomex.profile.trainer

object ProfileViewModelOnMessageButtonClicked1_3Dialog2 : () -> Unit {
    override fun invoke() {
    }
}
