package app.storage

import android.graphics.Bitmap
import com.badoo.reaktive.single.Single

fun ImageUploader.uploadJpegImageSingle(image: Bitmap, filePath: String,
                 customMetadata: Map<String, String> = mapOf()): Single<Boolean> {
    // No upload happens here; it starts in UploadOnSubscribe.a.
    val onSubscribe = UploadOnSubscribe(this, image, filePath, customMetadata)
    return onSubscribe
}
