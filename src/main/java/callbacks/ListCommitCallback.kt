package callbacks

/** Commit callback a list fragment hands to ListAdapter.submitList. */
class ListCommitCallback(private val owner: Any) : Runnable {
    // Nothing says what the owner does once a submitted list is committed, so this does nothing.
    override fun run() {}
}
