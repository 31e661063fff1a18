/*
 * Runs one upload per subscription and reports its Boolean result through an UploadObserver.
 */
package app.storage

import android.graphics.Bitmap
import com.badoo.reaktive.single.Single as t_2
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

class UploadOnSubscribe(
    val uploader: ImageUploader,
    val image: Bitmap,
    val filePath: String,
    val metadata: Map<String, String>,
) : t_2<Boolean> {

    override fun subscribe(t: SingleObserver<Boolean>) {
        val observer = t
        val uploadObserver = UploadObserver(observer)
        // onSubscribe comes before the upload, so the subscriber holds the disposable before any
        // result arrives.
        observer.onSubscribe(uploadObserver)
        try {
            uploader.uploadJpeg(image, filePath, metadata) { uploadObserver.onSuccess(it) }
        } catch (exception: Throwable) {
            // Only throws raised while starting the upload reach this block, where they are
            // delivered as errors.
            handleReaktiveError(exception) { uploadObserver.onError(it) }
        }
    }

}
