package me.dravomex.extensions

import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.map

/** True while the value is set. */
fun <T> LiveData<T>.isNotNull(): LiveData<Boolean> = map { it != null }

/** True while the source holds a value. */
fun <T> notEmpty(source: LiveData<T>): LiveData<Boolean> = source.isNotNull()
