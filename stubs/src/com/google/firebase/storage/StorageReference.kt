// Stand-in for Firebase Storage's object reference (firebase-storage is not served): see
// FirebaseStorage; putBytes writes the object's file, downloadUrl answers its file: URL.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.FileNotFoundException

class StorageReference internal constructor(val storage: FirebaseStorage, val path: String) {
    fun child(pathString: String): StorageReference {
        require(pathString.isNotEmpty()) { "childName cannot be null or empty" }
        return StorageReference(storage, "$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/"))
    }

    val downloadUrl: Task<Uri>
        get() = storage.fileOf(path).let {
            // Firebase fails here with a StorageException, not a FileNotFoundException.
            if (it.isFile) Tasks.forResult(Uri.fromFile(it)) else Tasks.forException(FileNotFoundException("Object does not exist at location: $path"))
        }

    fun putBytes(bytes: ByteArray, metadata: StorageMetadata): UploadTask = UploadTask(
        try {
            // Written at once, before putBytes returns; Firebase uploads in the background.
            storage.fileOf(path).apply { parentFile?.mkdirs() }.writeBytes(bytes)
            Tasks.forResult(UploadTask.TaskSnapshot(this, metadata))
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    )
}
