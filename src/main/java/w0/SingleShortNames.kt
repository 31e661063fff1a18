package w0

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.subscribe
import me.dravomex.extensions.singleSubscribeComputationObserveMain

/** Reaktive's single operators under the short names the guest's add-host request calls them by. */

/** The request runs on the computation scheduler and answers on the main thread. */
fun <T : Any> Single<T>.a(): Single<T> = singleSubscribeComputationObserveMain()

/** [action] runs with the answer before the subscriber's success callback. */
fun <T> Single<T>.a(action: (T) -> Unit): Single<T> = doOnBeforeSuccess(action)

/** Reaktive's subscribe, its arguments given in order. */
fun <T> Single<T>.a(
    isThreadLocal: Boolean,
    onSubscribe: ((Disposable) -> Unit)?,
    onError: ((Throwable) -> Unit)?,
    onSuccess: ((T) -> Unit)?
): Disposable = subscribe(isThreadLocal, onSubscribe, onError, onSuccess)
