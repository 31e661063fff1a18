/*
 * Turns a bitmap into black and white and counts the separate black blobs in it. rotate thresholds
 * each pixel, and toMonochrome smooths the result with neighbourhood passes. getPixel flood-fills
 * from every pixel to size the blobs and add up a count. The blob and filter steps compare exact
 * Color.BLACK and Color.WHITE values, so they expect an image that is already thresholded.
 * getPixel and toGrayscale write into the bitmap they are given, which must therefore be mutable.
 */
package alert.support

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log

internal class BitmapProcessor : BitmapProcessor2 {

    override fun getWidth(image: Bitmap): Int =
        image.width

    override fun getHeight(image: Bitmap): Int =
        image.height

    /**
     * Each pixel becomes black when its red, green and blue are all at least angle, and white
     * otherwise; alpha is ignored. With angle 128, (200, 150, 130) turns black and (200, 100, 200)
     * turns white.
     */
    override fun rotate(image: Bitmap, angle: Int): Bitmap {
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)

        for (index in pixels.indices) {
            val pixel = pixels[index]
            val red = Color.red(pixel)
            val green = Color.green(pixel)
            val blue = Color.blue(pixel)
            if (red >= angle && green >= angle && blue >= angle) {
                pixels[index] = Color.BLACK
            } else {
                pixels[index] = Color.WHITE
            }
        }

        return Bitmap.createBitmap(pixels, image.width, image.height, image.config)
    }

    override fun scale(image: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(image, width, height, true)

    override fun crop(image: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap {
        return Bitmap.createBitmap(image, x, y, width, height)
    }

    override fun getPixel(image: Bitmap, blockSize: Int): Int {
        val blobSizes = ArrayList<Int>()
        var count = 0
        var offsetX = 0

        outer@ for (x in 0 until image.width) {
            for (y in 0 until image.height) {
                // Once the first blob is found in column x0, columns beyond width - x0 are
                // skipped. With width 100 and x0 = 10, columns 91 to 99 are not searched. A first
                // blob in column 0 leaves offsetX at 0, so the next blob's column sets it instead.
                if (x > image.width - offsetX) {
                    break
                }
                // If no blob has been found by the middle column, the scan ends and 0 is returned.
                if (x > image.width / 2 && count == 0) {
                    break@outer
                }

                // Pixels that earlier fills have already whitened return 0, so each blob is
                // counted once, from its first pixel in scan order, and the input is left with
                // every counted blob white.
                val numPx = floodFillCount(image, x, y)
                if (numPx > 0) {
                    Log.d("AndroidImageUtils", numPx.toString())
                }
                if (numPx > blockSize) {
                    blobSizes.add(numPx)
                    count += 1

                    if (offsetX == 0) {
                        offsetX = x
                    }
                }
            }
        }

        var total = 0
        if (blobSizes.size != 0) {
            // blobs well above the middle entry's size count as several
            blobSizes.sort()
            // For an even count this takes the upper middle entry. With sizes 40, 50, 60 and 160
            // it is 60. 160 exceeds 90, so it counts as 160 / 60 = 2 by integer division, and the
            // total is 5.
            val middleSize = blobSizes[blobSizes.size / 2]
            val values = blobSizes.map { if (it > middleSize * 1.5) it / middleSize else 1 }
            values.forEach { total += it }
        }

        return total
    }

    /**
     * Every pixel that is not exactly opaque white becomes black, including near-white and
     * transparent pixels. The bitmap is changed in place and returned.
     */
    override fun toGrayscale(image: Bitmap): Bitmap {
        for (x in 0 until image.width) {
            for (y in 0 until image.height) {
                if (image.getPixel(x, y) != Color.WHITE) {
                    image.setPixel(x, y, Color.BLACK)
                }
            }
        }

        return image
    }

    override fun toMonochrome(image: Bitmap): Bitmap {
        // dilate
        val dilatedImage = filterNeighbors(image,
            Color.WHITE,
            Color.BLACK
        )

        // erode
        return filterNeighbors(filterNeighbors(dilatedImage,
            Color.BLACK,
            Color.WHITE
        ),
            Color.BLACK,
            Color.WHITE
        )
    }

    // each inner pixel becomes target if a pixel of its neighbourhood has that colour, else replacement
    private fun filterNeighbors(
        image: Bitmap,
        target: Int,
        replacement: Int
    ): Bitmap {
        // The border pixels are never written and stay transparent 0. Later passes and
        // exact-colour checks treat that value as neither black nor white.
        val newImage = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)

        for (xs in 1 until image.width - 1) {
            for (ys in 1 until image.height - 1) {
                var colorMatchFound = false
                outer@for (xt in Math.max(xs - 1, 0).rangeTo(Math.min(xs + 1, image.width - 1))) {
                    for (yt in Math.max(ys - 1, 0).rangeTo(Math.min(ys + 1, image.height - 1))) {
                        if (image.getPixel(xt, yt) == target) {
                            colorMatchFound = true
                            break@outer
                        }
                    }
                }
                newImage.setPixel(xs, ys, if (colorMatchFound) target else replacement)
            }
        }

        return newImage
    }

    // counts the black pixels connected to (x, y) and turns them white
    private fun floodFillCount(image: Bitmap, x: Int, y: Int): Int {
        // The pixels still to visit wait on this stack rather than in nested calls, so a blob of
        // many thousands of pixels cannot overflow the call stack.
        val pending = ArrayDeque<Pair<Int, Int>>()
        pending.addLast(x to y)
        var count = 0
        while (pending.isNotEmpty()) {
            val (x, y) = pending.removeLast()
            count += if (x < image.width &&
                y < image.height &&
                x >= 0 &&
                y >= 0 &&
                image.getPixel(x, y) == Color.BLACK) {
                // The pixel is whitened before its neighbours are queued, so none revisits it. A blob of n
                // black pixels returns n.
                image.setPixel(x, y, Color.WHITE)

                // Only four neighbours are queued, so diagonal contact does not join two blobs.
                // Out-of-range coordinates are dropped when they are popped.
                pending.addLast(x to y + 1)
                pending.addLast(x to y - 1)
                pending.addLast(x + 1 to y)
                pending.addLast(x - 1 to y)

                1
            }
            else {
                0
            }
        }
        return count
    }
}
