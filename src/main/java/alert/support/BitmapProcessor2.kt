/*
 * Declares the bitmap sizing, thresholding, scaling, cropping, blob-counting and clean-up
 * operations that BitmapProcessor implements for Android bitmaps.
 */
package alert.support

import android.graphics.Bitmap

interface BitmapProcessor2 {
    fun getWidth(image: Bitmap): Int

    fun getHeight(image: Bitmap): Int

    fun rotate(image: Bitmap, angle: Int): Bitmap

    fun scale(image: Bitmap, width: Int, height: Int): Bitmap

    fun crop(image: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap

    fun getPixel(image: Bitmap, blockSize: Int): Int

    fun toGrayscale(image: Bitmap): Bitmap

    fun toMonochrome(image: Bitmap): Bitmap
}
