package recognition

import com.google.android.gms.tasks.OnSuccessListener
import me.dravomex.firebase.mlkit.FirebaseVisionFrame
import w0.u_2

class BarcodeSuccessListener(
    val observer: u_2<List<BarcodeResult>>
) : OnSuccessListener<List<q8.a_2>> {

    /**
     * Gives one result per detected code, in scanner order. A box Rect(10, 20, 110, 70) becomes
     * left 10, top 20, width 100, height 50.
     */
    override fun onSuccess(e: List<q8.a_2>) {
        observer.onSuccess(
            e.map { barcode ->
                BarcodeResult(
                    text = barcode.a.zzc(),
                    frame = barcode.a.zza()?.let { rect ->
                        FirebaseVisionFrame(
                            left = rect.left,
                            top = rect.top,
                            width = rect.width(),
                            height = rect.height()
                        )
                    }
                )
            }
        )
    }

}
