/*
 * Runs mlKit text recognition on one bitmap with the shared language list. a wraps the observer in
 * a CloudRecognitionCallback, passes it to observer.c, then starts recognition with listeners
 * built on it. A thrown Exception is recorded and sent to onError.
 */
package app.recognition

import android.graphics.Bitmap
import l0.s_2
import w0.t_2
import w0.v_2

class CloudRecognitionSource(
    private val recogniser: MlKitRecogniser<*>,
    private val image: Bitmap
) : t_2<RecognitionResult> {

    override fun a(observer: v_2<RecognitionResult>) {
        val listener = CloudRecognitionCallback(observer)
        observer.c(listener)

        // The outer catch also takes Errors, plus anything thrown by recordError or onError, and
        // hands them to s_2.l.
        try {
            try {
                recogniser.mlKit.recognizeText(
                    image,
                    MlKitRecogniser.languageCodes,
                    CloudResultListener(listener),
                    CloudErrorListener(listener)
                )
            } catch (e: Exception) {
                recogniser.crashReporter.recordError(e)
                listener.onError(e)
            }
        } catch (e: Throwable) {
            s_2.l(e, CloudSingleErrorHandler(listener))
        }
    }

}
