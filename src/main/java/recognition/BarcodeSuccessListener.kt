/*
 * Converts the ML Kit barcodes from a successful task into BarcodeResult values and emits the
 * whole list as a single success.
 */
package recognition

import com.google.android.gms.tasks.OnSuccessListener
import me.dravomex.firebase.mlkit.FirebaseVisionFrame
import com.badoo.reaktive.single.SingleEmitter as u_2
import com.google.mlkit.vision.barcode.common.Barcode

class BarcodeSuccessListener(
    val observer: u_2<List<BarcodeResult>>
) : OnSuccessListener<List<Barcode>> {

    override fun onSuccess(e: List<Barcode>) {
        observer.onSuccess(
            e.map { barcode ->
                BarcodeResult(
                    text = barcode.rawValue,
                    frame = barcode.boundingBox?.let { rect ->
                        FirebaseVisionFrame(
                            x = rect.left,
                            y = rect.top,
                            width = rect.width(),
                            height = rect.height()
                        )
                    }
                )
            }
        )
    }

}
