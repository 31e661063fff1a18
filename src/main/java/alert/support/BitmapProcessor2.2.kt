/*
 * Declares bitmap operations, namely size queries, reading one pixel by index, rotation, scaling,
 * cropping, and grayscale or monochrome conversion, each returning an Int or a Bitmap.
 */
package alert.support

import android.graphics.Bitmap

interface BitmapProcessor2 {
    fun getWidth(bitmap: Bitmap): Int
    fun getHeight(bitmap: Bitmap): Int
    fun rotate(bitmap: Bitmap, degrees: Int): Bitmap
    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap
    fun crop(bitmap: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap
    fun getPixel(bitmap: Bitmap, index: Int): Int
    fun toGrayscale(bitmap: Bitmap): Bitmap
    fun toMonochrome(bitmap: Bitmap): Bitmap
}
