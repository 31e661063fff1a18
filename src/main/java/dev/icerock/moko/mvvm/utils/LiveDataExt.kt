@file:JvmName("ObservableDataExtKt")

package dev.icerock.moko.mvvm.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.observable.Disposable
import app.observable.ObservableData

/**
 * Passes the current value to [observer] right away, then keeps observing the underlying
 * Android LiveData for as long as [lifecycleOwner] allows.
 *
 * @return [Disposable] which removes the observer from the underlying LiveData
 */
fun <T> ObservableData<T>.bind(
    lifecycleOwner: LifecycleOwner,
    observer: (T) -> Unit
): Disposable {
    // The current value is delivered before the LiveData observer is attached, so the first call
    // happens even if the owner is not yet started.
    observer(value as T)

    // Wrapped in a single Observer instance because removeObserver needs that same instance.
    val androidObserver = Observer<T?> { value -> observer(value as T) }
    val androidLiveData = this.liveData
    androidLiveData.observe(lifecycleOwner, androidObserver)

    return Disposable { androidLiveData.removeObserver(androidObserver) }
}

/**
 * Same as [bind], but [observer] is only called for non-null values.
 */
fun <T : Any> ObservableData<out T?>.bindNotNull(
    lifecycleOwner: LifecycleOwner,
    observer: (T) -> Unit
): Disposable = bind(lifecycleOwner) {
    // Null values are skipped, so observer never learns the value was cleared.
    it?.also(observer)
}
