package app.rx

import com.badoo.reaktive.base.SubscribeSafeKt

fun <T> MaybeSource<T>.subscribe(
        safe: Boolean = false,
        onSuccess: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)?,
        onSuccessCallback: ((Any?) -> Unit)? = null
) : s0.b_2 {
    val disposable = s0.c_2()
    // When safe is true, upstream signals pass through SafeObserver before reaching the callbacks.
    val source: MaybeSource<T> =
            if (safe) MaybeSourceAdapter(this) else this
    // Completion is not forwarded to a callback here.
    SubscribeSafeKt.a(source, CallbackObserver(disposable, onSuccessCallback, null, onError))
    // The same object handed to CallbackObserver, so disposing it also affects that observer.
    return disposable
}
