package app.rx

import com.badoo.reaktive.base.exceptions.CompositeException
import d1.a_2
import i0.c_2
import l0.s_2

/**
 * Relays source signals to the observer held in observerRef.
 */
class SafeCallbackObserver(
        private val composite: s0.a_2,
        private val observerRef: a_2<FullObserver<Any?>>
) : MaybeObserver<Any?> {
    override fun c(disposable: s0.b_2) {
        // Upstream handles join the composite that was also given to SafeObserver.
        c_2.f(composite, disposable)
    }

    // Returns the downstream emitter, or null when reading it fails.
    fun resolveObserver(e: Throwable?): FullObserver<Any?>? =
            try {
                observerRef.a
            } catch (ex: Throwable) {
                // An incoming error and the read failure are reported together as a
                // CompositeException.
                s_2.m(if (e != null) CompositeException(e, ex) else ex, null, 2)
                null
            }

    override fun onComplete() {
        resolveObserver(null)?.onComplete()
    }

    override fun onError(error: Throwable) {
        resolveObserver(error)?.onError(error)
    }

    override fun onSuccess(value: Any?) {
        resolveObserver(null)?.onSuccess(value)
    }
}
