/*
 * Holds one decoded barcode: its raw text and its bounding frame, either of which may be null.
 */
package recognition

import me.dravomex.firebase.mlkit.FirebaseVisionFrame

data class BarcodeResult(
    val text: String?,
    val frame: FirebaseVisionFrame?
)
