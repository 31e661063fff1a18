/*
 * Wraps an ML Kit QR-only barcode scan of one bitmap as a cold Reaktive Single. Each subscribe
 * builds a new scanner, runs it, and routes the task's success or failure through a
 * BarcodeObserver emitter.
 */
package recognition

import android.graphics.Bitmap
import com.badoo.reaktive.single.Single as t_2
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class QrCodeScanner(val bitmap: Bitmap) : t_2<List<BarcodeResult>> {

    override fun subscribe(observer: SingleObserver<List<BarcodeResult>>) {
        val emitter = BarcodeObserver(observer)
        // onSubscribe comes before any work, so the observer can dispose the emitter and late task
        // results are then ignored.
        observer.onSubscribe(emitter)
        try {
            val inputImage = InputImage.fromBitmap(bitmap, 0)
            // 256 is the QR code barcode format
            val scanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build())
            scanner.process(inputImage)
                .addOnSuccessListener(BarcodeSuccessListener(emitter))
                .addOnFailureListener(BarcodeFailureListener(emitter))
                .addOnCompleteListener { scanner.close() }
        } catch (e: Throwable) {
            // Errors thrown while setting up the scan go through handleReaktiveError to the
            // emitter's onError instead of leaving subscribe.
            handleReaktiveError(e) { emitter.onError(it) }
        }
    }

}
