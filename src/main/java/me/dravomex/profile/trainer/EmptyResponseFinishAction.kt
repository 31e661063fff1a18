/*
 * Finishes the screen through whatever ProfileEvents receiver it is given.
 */
package me.dravomex.profile.trainer

internal object EmptyResponseFinishAction : Function1<ProfileViewModel.ProfileEvents, Unit> {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.finish()
    }
}
