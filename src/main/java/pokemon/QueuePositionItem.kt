package pokemon

/**
 * A pokemon the user queues for in auto join: its dex id, its variant (primary id) and its
 * display name.
 */
data class QueuePositionItem(
    val id: Int,
    val primaryId: Int?,
    val name: String,
)
