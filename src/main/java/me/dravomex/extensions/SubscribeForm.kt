package me.dravomex.extensions

import androidx.lifecycle.LifecycleOwner
import app.observable.Disposable
import app.observable.ObservableData

/** subscribe in its argument form, `subscribe(data, owner)`, as the raid tab calls it. */
fun <T> subscribe(data: ObservableData<T>, lifecycleOwner: LifecycleOwner): Disposable = data.subscribe(lifecycleOwner)
