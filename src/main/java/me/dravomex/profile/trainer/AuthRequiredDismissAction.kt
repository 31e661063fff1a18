/*
 * Dismisses the current dialog on whatever ProfileEvents receiver it is given.
 */
package me.dravomex.profile.trainer

internal object AuthRequiredDismissAction : Function1<ProfileViewModel.ProfileEvents, Unit> {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.dismissDialog()
    }
}
