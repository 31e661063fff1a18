package drawables

import app.raid3.BrideNorUtilsKt
import dev.icerock.moko.resources.ImageResource

/** The drawable id of an image resource ([BrideNorUtilsKt.getIntValue]). */
fun ImageResource.getIntValue(): Int = BrideNorUtilsKt.getIntValue(this)
