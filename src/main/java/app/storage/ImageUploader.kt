package app.storage

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.logging.Logger2
import app.mlkit.FailureHandler
import app.mlkit.OcrResultHandler
import com.google.android.gms.common.internal.Preconditions
import v7.f_2
import w7.g_2
import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.util.HashMap
import java.util.Locale

class ImageUploader(val client: Logger2) {

    fun uploadJpeg(image: Bitmap, filePath: String,
                   customMetadata: Map<String, String>,
                   callback: ((Boolean) -> Unit)? = null) {
        val stream = ByteArrayOutputStream()
        // Compresses the whole bitmap to JPEG at quality 75 into memory, so the full encoded image
        // is held as a byte array before upload.
        image.compress(Bitmap.CompressFormat.JPEG, 75, stream)
        val bytes = stream.toByteArray()

        val metadata = com.google.firebase.storage.a_2()
        // An empty customMetadata leaves the metadata without custom entries; a repeated key keeps
        // the last value.
        for ((key, value) in customMetadata) {
            if (!metadata.p.a) {
                metadata.p = com.google.firebase.storage.a_2.c_2.b(HashMap<String, String>())
            }
            metadata.p.b.put(key, value)
        }
        val app = a6.d_2.b()
        Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.")
        Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.")
        Preconditions.checkArgument(true, "Null is not a valid value for the Firebase Storage URL.")
        if (!"gs://storage-bucket.example".lowercase(Locale.getDefault()).startsWith("gs://")) {
            throw IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.")
        }
        val storage = try {
            v7.b_2.a(app, g_2.b("gs://storage-bucket.example"))
        } catch (e: UnsupportedEncodingException) {
            Log.e("FirebaseStorage", "Unable to parse url:gs://storage-bucket.example", e)
            throw IllegalArgumentException("The storage Uri could not be parsed.")
        }
        if (TextUtils.isEmpty(storage.c)) {
            throw IllegalStateException("FirebaseApp was not initialized with a bucket name.")
        }

        // Root reference of the bucket, then the child at filePath
        val uri = Uri.Builder().scheme("gs").authority(storage.c).path("/").build()
        Preconditions.checkNotNull(uri, "uri must not be null")
        val bucket = storage.c
        Preconditions.checkArgument(TextUtils.isEmpty(bucket) || uri.authority!!.equals(bucket, ignoreCase = true),
                "The supplied bucketname does not match the storage bucket of the current instance.")
        val reference = f_2(uri, storage)
        // An empty filePath is rejected before the child URI is built.
        Preconditions.checkArgument(!TextUtils.isEmpty(filePath), "childName cannot be null or empty")
        val normalizedPath = w7.d_2.a(filePath)
        val childUri = reference.a.buildUpon().appendEncodedPath(w7.d_2.b(normalizedPath)).build()
        val ref = f_2(childUri, reference.b_4)

        val uploadMetadata = com.google.firebase.storage.a_2(metadata, false, null)
        Preconditions.checkArgument(bytes != null, "bytes cannot be null")
        Preconditions.checkArgument(true, "metadata cannot be null")
        val task = com.google.firebase.storage.d_2(ref, uploadMetadata, bytes)
        if (task.k(2, false)) {
            task.n()
        }

        // Both handlers get the same callback, which may be null, and are attached only after the
        // task may have started.
        val failureHandler = FailureHandler(callback, this)
        Preconditions.checkNotNull(failureHandler)
        task.c.a(null, null, failureHandler)
        val handler = OcrResultHandler(callback, this)
        Preconditions.checkNotNull(handler)
        task.b.a(null, null, handler)
    }
}
