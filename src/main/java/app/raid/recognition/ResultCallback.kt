/*
 * Receives recognised text together with a bitmap.
 */
package app.raid.recognition

import android.graphics.Bitmap

internal interface ResultCallback {
    fun onResult(
        text: String,
        result: Bitmap,
    )
}
