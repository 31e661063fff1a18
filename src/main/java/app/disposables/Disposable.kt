/*
 * Contract for a releasable resource: dispose releases it and isDisposed reports whether that has
 * happened.
 */
package app.disposables

interface Disposable {
    val isDisposed: Boolean
    fun dispose()
}
