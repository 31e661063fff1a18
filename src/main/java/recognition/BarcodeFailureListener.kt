/*
 * Forwards a failed Play Services task's exception to a Reaktive SingleEmitter as its error.
 */
package recognition

import com.google.android.gms.tasks.OnFailureListener
import com.badoo.reaktive.single.SingleEmitter as u_2

class BarcodeFailureListener(
    val observer: u_2<List<BarcodeResult>>
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        observer.onError(e)
    }

}
