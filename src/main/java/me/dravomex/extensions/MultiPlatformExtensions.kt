package me.dravomex.extensions

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.observable.Disposable
import app.observable.ObservableData
import dev.icerock.moko.mvvm.utils.bind
import ui.text.ResourceStringDesc
import ui.text.StringDesc

inline infix fun <T> ObservableData<T>.subscribe(lifecycleOwner: LifecycleOwner): Disposable {
    return this.bind(lifecycleOwner) {
        // observes without reacting to values
    }
}

/** The same subscription in the call form that names the data first. */
@JvmName("subscribeData")
fun <T> subscribe(data: ObservableData<T>, lifecycleOwner: LifecycleOwner): Disposable = data.subscribe(lifecycleOwner)

/**
 * stringDesc must be a ResourceStringDesc. Any other StringDesc makes this cast throw
 * ClassCastException.
 */
inline fun resolveText(context: Context, stringDesc: StringDesc): String {
    return (stringDesc as ResourceStringDesc).resolve(context)
}
