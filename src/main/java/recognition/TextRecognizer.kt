/*
 * Runs ML Kit Latin text recognition on a bitmap and exposes it as a Reaktive Single of
 * RecognitionResult. recogniseText returns a RecogniseTextSingle. On each subscribe, that Single
 * creates a recognizer, processes the image and wires the success and failure listeners to a
 * TextRecognitionObserver emitter. The recognizer is closed when the task completes. A success
 * wraps the ML Kit Text together with a rect spanning the whole bitmap.
 */
package recognition

import android.graphics.Bitmap
import android.graphics.Rect
import app.recognition.RecognitionResult
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.badoo.reaktive.single.Single as t_2
import com.badoo.reaktive.single.SingleEmitter as u_2
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import me.dravomex.recognition.FirebaseOcrResult

class TextRecognizer {

    /**
     * No work happens here. Recognition starts only when the returned Single is subscribed, and
     * runs again on each further subscription.
     */
    fun recogniseText(image: Bitmap): t_2<RecognitionResult> {
        return RecogniseTextSingle(image)
    }

    class RecogniseTextSingle(
        val image: Bitmap
    ) : t_2<RecognitionResult> {

        override fun subscribe(observer: SingleObserver<RecognitionResult>) {
            val emitter = TextRecognitionObserver(observer)
            // onSubscribe precedes the task, so once the observer disposes, the emitter turns
            // later callbacks into no-ops.
            observer.onSubscribe(emitter)
            try {
                val inputImage = InputImage.fromBitmap(image, 0)
                val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                recognizer
                    .process(inputImage)
                    .addOnSuccessListener(TextSuccessListener(emitter, image))
                    .addOnFailureListener(TextFailureListener(emitter))
                    .addOnCompleteListener { recognizer.close() }
            } catch (e: Throwable) {
                // Errors thrown synchronously during setup are sent to the emitter through
                // handleReaktiveError.
                handleReaktiveError(e) { emitter.onError(it) }
            }
        }

    }

    class TextSuccessListener(
        val observer: u_2<RecognitionResult>,
        val image: Bitmap
    ) : OnSuccessListener<Text> {

        override fun onSuccess(e: Text) {
            observer.onSuccess(
                FirebaseOcrResult(
                    rect = Rect(0, 0, image.width, image.height),
                    result = e
                )
            )
        }

    }

    class TextFailureListener(
        val observer: u_2<RecognitionResult>
    ) : OnFailureListener {

        override fun onFailure(e: Exception) {
            // Passes the task's exception to the emitter, which delivers it only if nothing has
            // been emitted yet.
            observer.onError(e)
        }

    }

}
