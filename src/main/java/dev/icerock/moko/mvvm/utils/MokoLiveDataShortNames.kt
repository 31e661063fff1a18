@file:JvmName("MokoLiveDataShortNamesKt")

package dev.icerock.moko.mvvm.utils

import androidx.lifecycle.LifecycleOwner
import dev.icerock.moko.mvvm.livedata.LiveData

/** moko's [bind] under the short name the clan channel window calls it by. */
fun <T> LiveData<T>.a(lifecycleOwner: LifecycleOwner, setter: (T?) -> Unit) = bind(lifecycleOwner, setter)
