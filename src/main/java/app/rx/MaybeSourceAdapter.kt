/*
 * Wraps a MaybeSource so that subscribing goes through a SafeObserver. The downstream first gets
 * the SafeObserver as its disposable. A composite holding the observer holder and the upstream's
 * disposable is then attached. Anything thrown while subscribing becomes an onError on the
 * SafeObserver.
 */
package app.rx

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.utils.ThreadLocalHolder as a_2
import com.badoo.reaktive.utils.handleReaktiveError

class MaybeSourceAdapter<T>(private val source: MaybeSource<T>) : MaybeSource<T> {

    override fun subscribe(observer: MaybeObserver<in T>) {
        val safeObserver = SafeObserver(observer)
        observer.onSubscribe(safeObserver)
        try {
            val composite = CompositeDisposable()
            safeObserver.setDisposable(composite)
            val observerRef = a_2<FullObserver<Any?>>(safeObserver)
            composite += Disposable(observerRef::dispose)
            source.subscribe(SafeCallbackObserver(composite, observerRef))
        } catch (ex: Throwable) {
            handleReaktiveError(ex) { safeObserver.onError(it) }
        }
    }
}
