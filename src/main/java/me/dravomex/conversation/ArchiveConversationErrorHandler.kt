package me.dravomex.conversation

/**
 * Stateless, so one shared instance serves as the (Throwable) -> Unit callback.
 */
object ArchiveConversationErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Failures while archiving are ignored.
    }
}
