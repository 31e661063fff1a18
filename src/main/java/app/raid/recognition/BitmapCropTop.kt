package app.raid.recognition

import alert.support.BitmapProcessor2
import android.graphics.Bitmap

/**
 * The top [height] pixel rows of [image], across its full width.
 */
internal fun BitmapProcessor2.cropTop(image: Bitmap, height: Int): Bitmap = crop(image, 0, 0, getWidth(image), height)
