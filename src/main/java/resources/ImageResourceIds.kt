package resources

import dev.icerock.moko.resources.ImageResource

/** The drawable id an image resource stands for. */
val ImageResource.intValue: Int get() = drawableResId
