package app.rx

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.utils.handleReaktiveError

fun <T> MaybeSource<T>.subscribe(
        safe: Boolean = false,
        onSuccess: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)?,
        onSuccessCallback: ((Any?) -> Unit)? = null
) : Disposable {
    val disposable = SerialDisposable()
    // When safe is true, upstream signals pass through SafeObserver before reaching the callbacks.
    val source: MaybeSource<T> =
            if (safe) MaybeSourceAdapter(this) else this
    // Completion is forwarded to the onComplete callback.
    // Reaktive's subscribeSafe (internal there) in place: a failure while subscribing goes to the observer's onError.
    // The observer hands on each value as Any?; onSuccess takes the same value as T.
    @Suppress("UNCHECKED_CAST")
    val observer = CallbackObserver(disposable, (onSuccess as ((Any?) -> Unit)?) ?: onSuccessCallback, onComplete, onError)
    try { source.subscribe(observer) } catch (e: Throwable) { handleReaktiveError(e, observer::onError) }
    // The same object handed to CallbackObserver, so disposing it also affects that observer.
    return disposable
}
