/*
 * Compresses a Bitmap to JPEG and uploads the bytes to Firebase Storage at the given path, with
 * the given custom metadata. The outcome can reach the optional callback only through the failure
 * and success listeners registered on the upload task. The method returns as soon as the upload
 * has started.
 */
package app.storage

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.logging.Logger2
import app.mlkit.FailureHandler
import app.mlkit.OcrResultHandler
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.util.HashMap
import java.util.Locale

class ImageUploader(val client: Logger2) {

    fun uploadJpeg(image: Bitmap, filePath: String,
                   customMetadata: Map<String, String?>,
                   callback: ((Boolean) -> Unit)? = null) {
        val stream = ByteArrayOutputStream()
        // Quality is 75 on a scale of 0 to 100, and the whole compressed image is held in memory
        // as bytes before the upload begins.
        image.compress(Bitmap.CompressFormat.JPEG, 75, stream)
        val bytes = stream.toByteArray()

        val metadata = StorageMetadata.Builder()
        for ((key, value) in customMetadata) {
            metadata.setCustomMetadata(key, value)
        }
        // Root reference of the bucket, then the child at filePath. An empty filePath is rejected
        // before the child is built.
        val ref = FirebaseStorage.getInstance("gs://storage-bucket.example").reference.child(filePath)
        val task = ref.putBytes(bytes, metadata.build())

        // Each listener is given the same callback and this uploader.
        val failureHandler = FailureHandler(callback, this)
        Preconditions.checkNotNull(failureHandler)
        task.addOnFailureListener(failureHandler)
        val handler = OcrResultHandler(callback, this)
        Preconditions.checkNotNull(handler)
        task.addOnSuccessListener(handler)
    }
}
