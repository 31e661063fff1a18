/*
 * Disposable holding only a volatile flag, which dispose sets and nothing outside the class can
 * clear.
 */
package app.disposables

class BooleanDisposable : Disposable {

    @Volatile
    override var isDisposed: Boolean = false
        private set

    override fun dispose() {
        isDisposed = true
    }
}
