/*
 * No-op onAction callback for the download-app dialog.
 */
package me.dravomex.profile.trainer

object ProfileViewModelOnMessageButtonClicked3Dialog2 : () -> Unit {
    override fun invoke() {
    }
}
