/*
 * Wraps an ImageUploader JPEG upload as a Reaktive Single; nothing is uploaded until a subscriber
 * calls subscribe on it.
 */
package app.storage

import android.graphics.Bitmap
import com.badoo.reaktive.single.Single as t_2

fun ImageUploader.uploadJpegImageSingle(image: Bitmap, filePath: String,
                 customMetadata: Map<String, String> = mapOf()): t_2<Boolean> {
    val onSubscribe = UploadOnSubscribe(this, image, filePath, customMetadata)
    return onSubscribe
}
