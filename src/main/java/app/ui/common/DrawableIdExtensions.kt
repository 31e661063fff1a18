package app.ui.common

import app.raid3.BrideNorUtilsKt
import dev.icerock.moko.resources.ImageResource

/** The drawable id of an image resource. */
fun ImageResource.toDrawableId(): Int = BrideNorUtilsKt.getIntValue(this)
