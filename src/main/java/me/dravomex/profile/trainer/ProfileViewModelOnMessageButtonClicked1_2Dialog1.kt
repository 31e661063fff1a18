/*
 * No-op onAction callback for the OK-only pending-request dialog.
 */
package me.dravomex.profile.trainer

object ProfileViewModelOnMessageButtonClicked1_2Dialog1 : () -> Unit {
    override fun invoke() {
    }
}
