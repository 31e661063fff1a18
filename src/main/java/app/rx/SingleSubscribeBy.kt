package app.rx

import app.functional.UnaryFunction
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.subscribe

/** Subscribes with separate handlers for a thrown error and for the answer. */
fun <T> Single<T>.subscribeBy(onError: (Throwable) -> Unit, onSuccess: UnaryFunction<T, Any?>): Disposable =
    subscribe(onError = onError, onSuccess = { onSuccess.invoke(it) })
