package app.storage

import android.graphics.Bitmap
import l0.s_2
import p0.e_2
import w0.t_2
import w0.v_2

class UploadOnSubscribe(
    val uploader: ImageUploader,
    val image: Bitmap,
    val filePath: String,
    val metadata: Map<String, String>,
) : t_2<Boolean> {

    override fun a(t: e_2) {
        val observer = t as v_2<Boolean>
        val uploadObserver = UploadObserver(observer)
        // The wrapper reaches the observer before the upload begins, so disposal is possible while
        // uploading.
        observer.c(uploadObserver)
        try {
            uploader.uploadJpeg(image, filePath, metadata) { uploadObserver.onSuccess(it) }
        } catch (exception: Throwable) {
            s_2.l(exception) { uploadObserver.onError(it) }
        }
    }

}
