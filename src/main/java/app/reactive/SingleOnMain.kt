package app.reactive

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe as reaktiveSubscribe

/** Hands the result over on the main thread (view models set their values there). */
fun <T> Single<T>.observeOnMain(): Single<T> = observeOn(mainScheduler)

/** Subscribes with both outcomes named, success first. */
fun <T> Single<T>.subscribe(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    reaktiveSubscribe(onError = onError, onSuccess = onSuccess)
