package recognition

import android.graphics.Bitmap
import android.graphics.Rect
import app.recognition.RecognitionResult
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.text.internal.TextRecognizerImpl
import me.dravomex.recognition.FirebaseOcrResult
import w0.t_2
import w0.u_2
import w0.v_2

class TextRecognizer {

    /**
     * Nothing runs until a subscriber arrives, and each subscription starts its own recognition.
     */
    fun recogniseText(image: Bitmap): t_2<RecognitionResult> {
        return RecogniseTextSingle(image)
    }

    class RecogniseTextSingle(
        val image: Bitmap
    ) : t_2<RecognitionResult> {

        override fun a(observer: v_2<RecognitionResult>) {
            val emitter = TextRecognitionObserver(observer)
            // The emitter goes to the observer before recognition starts, so the observer can
            // dispose before a result arrives.
            observer.c(emitter)
            try {
                val inputImage = s8.a_2.a(image, 0)
                (u8.b_2.a(x8.a_2.c) as TextRecognizerImpl)
                    .b(inputImage)
                    .addOnSuccessListener(TextSuccessListener(emitter, image))
                    .addOnFailureListener(TextFailureListener(emitter))
            } catch (e: Throwable) {
                // A throw during setup reaches the emitter's onError instead of the subscriber.
                l0.s_2.l(e) { emitter.onError(it) }
            }
        }

    }

    class TextSuccessListener(
        val observer: u_2<RecognitionResult>,
        val image: Bitmap
    ) : OnSuccessListener<u8.a_2> {

        override fun onSuccess(e: u8.a_2) {
            // Boundaries always cover the whole bitmap; a 640x480 image gives Rect(0, 0, 640,
            // 480).
            observer.onSuccess(
                FirebaseOcrResult(
                    boundaries = Rect(0, 0, image.width, image.height),
                    ocrText = e
                )
            )
        }

    }

    class TextFailureListener(
        val observer: u_2<RecognitionResult>
    ) : OnFailureListener {

        /**
         * Recognition exceptions reach the observer unchanged.
         */
        override fun onFailure(e: Exception) {
            observer.onError(e)
        }

    }

}
