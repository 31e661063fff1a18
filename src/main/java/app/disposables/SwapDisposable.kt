/*
 * Holds at most one disposable that can be swapped for another. replace installs the new one and
 * hands back the previous one without disposing it. After dispose, any later replacement is
 * disposed immediately and null is returned.
 */
package app.disposables

class SwapDisposable : Disposable {

    @Volatile
    override var isDisposed: Boolean = false
        private set

    var current: Disposable? = null

    override fun dispose() {
        var previous: Disposable? = null
        synchronized(this) {
            isDisposed = true
            previous = current
            current = null
        }

        // Runs outside the lock, so the child's own dispose does not run while this instance is
        // locked.
        previous?.dispose()
    }

    fun replace(disposable: Disposable): Disposable? {
        var previous: Disposable? = null
        var toDispose: Disposable? = disposable

        synchronized(this) {
            if (!isDisposed) {
                previous = current
                current = disposable
                toDispose = null
            }
        }

        toDispose?.dispose()
        return previous
    }
}
