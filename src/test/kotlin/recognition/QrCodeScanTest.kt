/*
 * Tests how ML Kit barcode callbacks are passed on to a Reaktive SingleObserver.
 * BarcodeSuccessListener turns scanned barcodes into BarcodeResult values, and
 * BarcodeFailureListener forwards scanner errors. Both report through a BarcodeObserver, which, as
 * the second test shows, passes on only the first signal it gets. The barcodes are real Barcode
 * objects built on a dynamic proxy of BarcodeSource that returns fixed values.
 */
package recognition

import android.graphics.Rect
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.SingleObserver
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import me.dravomex.firebase.mlkit.FirebaseVisionFrame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class QrCodeScanTest {
    /**
     * Records every success and error instead of failing on them, so a test can count how many
     * signals got through.
     */
    private class Recorder : SingleObserver<List<BarcodeResult>> {
        val results = mutableListOf<List<BarcodeResult>>()
        val errors = mutableListOf<Throwable>()
        override fun onSubscribe(disposable: Disposable) {}
        override fun onSuccess(value: List<BarcodeResult>) { results += value }
        override fun onError(error: Throwable) { errors += error }
    }

    /**
     * The proxy answers only raw value, bounding box, format and value type; every other method
     * returns null.
     */
    private fun barcode(raw: String, box: Rect?) = Barcode(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getRawValue" -> raw
                "getBoundingBox" -> box
                "getFormat" -> Barcode.FORMAT_QR_CODE
                "getValueType" -> Barcode.TYPE_TEXT
                else -> null
            }
        } as BarcodeSource
    )

    @Test
    fun scannedCodesReachTheSubscriberAsTextAndFrame() {
        val recorder = Recorder()
        BarcodeSuccessListener(BarcodeObserver(recorder))
            .onSuccess(listOf(barcode("1234 5678 9012", Rect(10, 20, 110, 70)), barcode("no box", null)))

        // Rect(10, 20, 110, 70) becomes frame (10, 20, 100, 50): left and top are kept, width is
        // 110 − 10 and height is 70 − 20. A null box gives a null frame.
        assertEquals(
            listOf(
                BarcodeResult("1234 5678 9012", FirebaseVisionFrame(10, 20, 100, 50)),
                BarcodeResult("no box", null)
            ),
            recorder.results.single()
        )
    }

    @Test
    fun onlyTheFirstSignalIsPassedOnAndScannerErrorsArriveUnchanged() {
        val afterSuccess = Recorder()
        val emitter = BarcodeObserver(afterSuccess)
        // Even an empty list counts as the one success.
        emitter.onSuccess(emptyList())
        // The failure arrives after the success, so it is dropped.
        BarcodeFailureListener(emitter).onFailure(IllegalStateException("late"))
        assertEquals(1, afterSuccess.results.size)
        assertTrue(afterSuccess.errors.isEmpty())

        val failed = Recorder()
        val error = IllegalStateException("scanner failed")
        BarcodeFailureListener(BarcodeObserver(failed)).onFailure(error)
        // The error passed on is the same instance that the scanner reported.
        assertEquals(listOf<Throwable>(error), failed.errors)
    }

}
