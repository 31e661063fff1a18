package me.dravomex.extensions

import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.map

/** True while the value is set. */
fun <T> LiveData<T>.isNotNull(): LiveData<Boolean> = map { it != null }

/** True while the source holds a value. */
fun <T> notEmpty(source: LiveData<T>): LiveData<Boolean> = source.isNotNull()

/** The Reaktive source as a moko LiveData that holds defaultValue until the first emission (main-thread delivery, as ReaktiveLiveData). */
fun <T> com.badoo.reaktive.observable.Observable<T>.toLiveDataWithDefault(defaultValue: T): LiveData<T> =
    LiveData(me.dravomex.multiplatform.ReaktiveLiveData(this, defaultValue))
