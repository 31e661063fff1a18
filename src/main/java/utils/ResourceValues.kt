package utils

import app.raid3.BrideNorUtilsKt
import app.resource.Resource
import dev.icerock.moko.resources.ImageResource

/** The drawable resource id this image stands for. */
fun ImageResource.getIntValue(): Int = BrideNorUtilsKt.getIntValue(this)

/** The loaded value, or null while loading or after an error. */
fun <T> Resource<out T>?.getValueOrNull(): T? = BrideNorUtilsKt.getValueOrNull(this)
