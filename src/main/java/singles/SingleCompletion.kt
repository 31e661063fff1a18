package singles

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asCompletable

/** The single's completion only: its value is dropped. */
fun <T> Single<T>.toCompletable(): Completable = asCompletable()

/** Subscribes to the completable: [onNoDataReceived] when it completes, [onError] when it fails. */
fun Completable.subscribeBy(onNoDataReceived: () -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe(onError = onError, onComplete = onNoDataReceived)
