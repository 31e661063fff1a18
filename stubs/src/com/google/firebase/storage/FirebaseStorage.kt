// Stand-in for Firebase Storage (firebase-storage is not served): a bucket is a local folder,
// java.io.tmpdir/firebase-storage/<bucket>; an upload stores the bytes there and the object's URL
// is a file: URL to them.
package com.google.firebase.storage

import java.io.File

class FirebaseStorage private constructor(val bucket: String) {
    val reference: StorageReference get() = StorageReference(this, "")

    internal fun fileOf(path: String) = File(System.getProperty("java.io.tmpdir"), "firebase-storage/$bucket/$path")

    companion object {
        @JvmStatic
        fun getInstance(url: String): FirebaseStorage {
            require(url.lowercase().startsWith("gs://")) { "Please use a gs:// URL for your Firebase Storage bucket." }
            return FirebaseStorage(url.substring(5).trimEnd('/'))
        }
    }
}
