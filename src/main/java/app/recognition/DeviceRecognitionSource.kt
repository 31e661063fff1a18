/*
 * Runs mlKit text recognition on one bitmap without a language list. a wraps the observer in a
 * DeviceRecognitionCallback, passes it to observer.c, then starts recognition. An Exception thrown
 * while starting is recorded and sent to onError, and any other Throwable goes to s_2.l.
 */
package app.recognition

import android.graphics.Bitmap
import l0.s_2
import w0.t_2
import w0.v_2

class DeviceRecognitionSource(
    private val recogniser: MlKitRecogniser<*>,
    private val image: Bitmap
) : t_2<RecognitionResult> {

    override fun a(observer: v_2<RecognitionResult>) {
        val listener = DeviceRecognitionCallback(observer)
        observer.c(listener)

        try {
            try {
                recogniser.mlKit.recognizeText(
                    image,
                    DeviceResultListener(listener),
                    DeviceErrorListener(listener)
                )
            } catch (e: Exception) {
                recogniser.crashReporter.recordError(e)
                listener.onError(e)
            }
        } catch (e: Throwable) {
            s_2.l(e, DeviceSingleErrorHandler(listener))
        }
    }

}
