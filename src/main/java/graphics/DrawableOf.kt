package graphics

import app.raid3.BrideNorUtilsKt
import dev.icerock.moko.resources.ImageResource

/** The drawable resource id of an image. */
fun drawableOf(image: ImageResource): Int = BrideNorUtilsKt.getIntValue(image)
