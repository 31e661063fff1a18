package me.dravomex.extensions

import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc

/** The negation of a moko Boolean LiveData. */
fun LiveData<Boolean>.inverted(): LiveData<Boolean> = map { !it }

/** This string formatted with args (moko's format). */
fun StringResource.formatted(vararg args: Any?): StringDesc = format(this, *args)
