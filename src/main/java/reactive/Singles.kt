package reactive

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe

// Reaktive Single steps under the object names the clan info's join request answers call them by.

object ReactiveSingles {
    /** The result handed over on the main thread, where the screen's state is set. */
    fun <T> scheduled(single: Single<T>): Single<T> = single.observeOn(mainScheduler)
}

object SingleCollector {
    /** [onStart] runs when the Single is subscribed, before anything is sent. */
    fun <T> withStart(single: Single<T>, onStart: (Disposable) -> Unit): Single<T> = single.doOnBeforeSubscribe(onStart)

    /** The same for a start callback that takes the project's own Disposable. */
    @JvmName("withStartOfDisposable")
    fun <T> withStart(single: Single<T>, onStart: (app.disposables.Disposable) -> Unit): Single<T> =
        single.doOnBeforeSubscribe { disposable ->
            onStart(object : app.disposables.Disposable {
                override val isDisposed: Boolean get() = disposable.isDisposed
                override fun dispose() = disposable.dispose()
            })
        }
}

object SingleSubscriptions {
    /** Reaktive's subscribe with its four arguments in order. */
    fun <T> subscribe(single: Single<T>, isThreadLocal: Boolean, onSubscribe: ((Disposable) -> Unit)?, onError: ((Throwable) -> Unit)?,
                      onSuccess: ((T) -> Unit)?): Disposable = single.subscribe(isThreadLocal, onSubscribe, onError, onSuccess)
}
