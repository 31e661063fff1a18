package alert.support

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapProcessorTest {

    // Raid tier recognition counts the dark blobs of the monochrome icon row (MorphSource, blobs over 100 pixels):
    // a row whose dark part is one connected region of many thousands of pixels counts as one blob.
    @Test
    fun aLargeDarkRegionCountsAsOneBlob() {
        val image = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (x in 1 until 599) for (y in 1 until 299) image.setPixel(x, y, Color.BLACK)

        assertEquals(1, BitmapProcessor().getPixel(image, 100))
    }

    // Two touching icons make one blob of twice the size, which counts as two wherever it stands in the row.
    @Test
    fun aDoubleBlobCountsAsTwoInTheMiddleOfTheRow() {
        val image = Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for ((left, width) in listOf(10 to 10, 40 to 20, 80 to 10)) {
            for (x in left until left + width) for (y in 10 until 30) image.setPixel(x, y, Color.BLACK)
        }

        assertEquals(4, BitmapProcessor().getPixel(image, 100))
    }
}
