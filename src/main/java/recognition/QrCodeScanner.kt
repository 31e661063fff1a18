package recognition

import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import w0.t_2
import w0.v_2

/**
 * Each subscription runs a fresh scan of bitmap.
 */
class QrCodeScanner(val bitmap: Bitmap) : t_2<List<BarcodeResult>> {

    override fun a(observer: v_2<List<BarcodeResult>>) {
        val emitter = BarcodeObserver(observer)
        // The emitter goes to the observer before scanning, so the observer can dispose early.
        observer.c(emitter)
        try {
            val inputImage = s8.a_2.a(bitmap, 0)
            // 256 is the QR code barcode format
            (q8.d_2.a(q8.c_2(256, null, null)) as BarcodeScannerImpl)
                .b(inputImage)
                .addOnSuccessListener(BarcodeSuccessListener(emitter))
                .addOnFailureListener(BarcodeFailureListener(emitter))
        } catch (e: Throwable) {
            // A throw during setup reaches the emitter's onError instead of the subscriber.
            l0.s_2.l(e) { emitter.onError(it) }
        }
    }

}
