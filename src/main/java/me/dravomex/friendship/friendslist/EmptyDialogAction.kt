package me.dravomex.friendship.friendslist

/**
 * Dialog action that does nothing.
 */
object EmptyDialogAction : () -> Unit {
    /**
     * Has an empty body, for slots that need a non-null () -> Unit.
     */
    override fun invoke() {
    }
}
