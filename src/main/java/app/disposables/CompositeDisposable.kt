/*
 * Holds child disposables and disposes them together. Every change to the collection happens under
 * a lock on the instance, but children are disposed only after the lock is released. Once
 * disposed, the container stays disposed and disposes anything later passed to add.
 */
package app.disposables

class CompositeDisposable : Disposable {

    var disposables: MutableCollection<Disposable>? = null

    @Volatile
    override var isDisposed: Boolean = false
        private set

    fun add(disposable: Disposable): Boolean {
        synchronized(this) {
            if (!isDisposed) {
                if (disposables == null) {
                    disposables = mutableListOf()
                } else if (disposables!!.size >= 32) {
                    disposables = mutableSetOf<Disposable>().apply { addAll(disposables!!) }
                }
                disposables!!.add(disposable)
                return true
            }
        }

        // Reached only when the container is already disposed: the newcomer is disposed at once
        // and false is returned.
        disposable.dispose()
        return false
    }

    override fun dispose() {
        var toDispose: Collection<Disposable>? = null
        synchronized(this) {
            isDisposed = true
            toDispose = disposables
            disposables = null
        }

        toDispose?.forEach { it.dispose() }
    }

    /**
     * Empties the container without marking it disposed, so add keeps accepting children
     * afterwards.
     */
    fun clear(shouldDispose: Boolean) {
        var toDispose: Collection<Disposable>? = null
        synchronized(this) {
            toDispose = disposables
            disposables = null
        }

        if (shouldDispose) {
            toDispose?.forEach { it.dispose() }
        }
    }

    fun remove(
        disposable: Disposable,
        shouldDispose: Boolean = false
    ): Boolean {
        var removed = false
        synchronized(this) {
            // Gives false when nothing was ever added or the disposable is not held.
            removed = disposables?.remove(disposable) == true
        }

        if (removed && shouldDispose) {
            disposable.dispose()
        }

        return removed
    }
}
