package me.dravomex.conversation.bridenor

class BrideNorViewModelProfileClicked(
    private val receiver: BrideNorViewModel,
) : (Int, String?) -> Unit {

    override fun invoke(userId: Int, userName: String?) {
        // Clicks on the current user's own profile are ignored: nothing logged or dispatched.
        if (userId == receiver.userIdProvider.getUserId()) return

        receiver.logger.error(receiver.TAG, "Profile clicked: $userId $userName")
        receiver.events.dispatchEvent(BrideNorViewModelOnProfileClicked1(userId))
    }
}
