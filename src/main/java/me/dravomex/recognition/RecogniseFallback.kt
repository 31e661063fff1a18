/*
 * Given the device result, picks which t_2 of ScreenState to return: one built from that result,
 * one from a CloudRecognitionSource over the same image mapped by NestedScreenStateMapper, or one
 * built from null.
 */
package me.dravomex.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.single.VariousKt
import kotlin.jvm.internal.Lambda
import app.recognition.CloudRecognitionSource
import ocr.MlKitScreenRecognizer
import app.screen.detector.ScreenState
import w0.o_2
import w0.t_2

@Suppress("FunctionName")
class RecogniseFallback(val processOnCloud: Boolean, val outer: MlKitScreenRecognizer<ScreenState>, val image: Bitmap) : Lambda<t_2<ScreenState?>>(1), (ScreenState?) -> t_2<ScreenState?> {
    override fun invoke(p1: ScreenState?): t_2<ScreenState?> {
        // Falls back to cloud recognition only when nothing was recognised on the device
        return when {
            // Checked first, so processOnCloud is ignored when the device found a state.
            p1 != null -> VariousKt.b<ScreenState?>(p1)
            processOnCloud -> o_2.a(CloudRecognitionSource(outer, image), NestedScreenStateMapper(outer))
            else -> VariousKt.b<ScreenState?>(null)
        }
    }
}
