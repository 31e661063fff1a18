package app.rx

import d1.a_2
import i0.c_2
import l0.s_2

class MaybeSourceAdapter<T>(private val source: MaybeSource<T>) : MaybeSource<T> {

    override fun a(observer: MaybeObserver<in T>) {
        val safeObserver = SafeObserver(observer)
        // Downstream gets its handle before the source is subscribed, so it can dispose early.
        observer.c(safeObserver)
        try {
            val composite = s0.a_2()
            safeObserver.b(composite)
            val observerRef = a_2<FullObserver<Any?>>(safeObserver)
            c_2.f(composite, observerRef)
            source.a(SafeCallbackObserver(composite, observerRef))
        } catch (ex: Throwable) {
            // A failure while subscribing reaches the safe observer's onError instead of escaping.
            s_2.l(ex) { safeObserver.onError(it) }
        }
    }
}
