package app.resources

import dev.icerock.moko.resources.ImageResource

/** The drawable resource id an image resource stands for. */
fun drawableResId(image: ImageResource): Int = image.drawableResId
