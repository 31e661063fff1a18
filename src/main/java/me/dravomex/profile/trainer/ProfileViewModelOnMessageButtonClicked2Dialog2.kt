/*
 * No-op onAction callback for the switch-app dialog.
 */
package me.dravomex.profile.trainer

object ProfileViewModelOnMessageButtonClicked2Dialog2 : () -> Unit {
    override fun invoke() {
    }
}
