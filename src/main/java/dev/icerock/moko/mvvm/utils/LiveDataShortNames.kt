@file:JvmName("ObservableDataShortNamesKt")

package dev.icerock.moko.mvvm.utils

import androidx.lifecycle.LifecycleOwner
import app.observable.Disposable
import app.observable.ObservableData

/** [bind] under the short name the conversation window calls it by. */
fun <T> ObservableData<T>.a(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit): Disposable =
    bind(lifecycleOwner, observer)

/** [bindNotNull] under the short name the conversation window calls it by. */
fun <T : Any> ObservableData<out T?>.b(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit): Disposable =
    bindNotNull(lifecycleOwner, observer)
