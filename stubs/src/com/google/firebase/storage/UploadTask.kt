// Stand-in for Firebase Storage's upload task (firebase-storage is not served): the upload has
// already happened when the task exists; listeners hear its outcome.
package com.google.firebase.storage

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

class UploadTask internal constructor(private val task: Task<TaskSnapshot>) {
    fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): UploadTask = apply { task.addOnSuccessListener(listener) }

    fun addOnFailureListener(listener: OnFailureListener): UploadTask = apply { task.addOnFailureListener(listener) }

    class TaskSnapshot(val storage: StorageReference, val metadata: StorageMetadata)
}
