package images

import dev.icerock.moko.resources.ImageResource

/** The drawable resource id of an image. */
fun drawableRes(image: ImageResource): Int = image.drawableResId
