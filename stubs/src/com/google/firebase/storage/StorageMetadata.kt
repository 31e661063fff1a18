// Stand-in for Firebase Storage's object metadata (firebase-storage is not served): custom
// key/value pairs only.
package com.google.firebase.storage

class StorageMetadata private constructor(val customMetadata: Map<String, String>) {
    class Builder {
        private val custom = LinkedHashMap<String, String>()

        /** A null value clears the key, as in the real builder. */
        fun setCustomMetadata(key: String, value: String?): Builder = apply { if (value == null) custom.remove(key) else custom[key] = value }

        fun build(): StorageMetadata = StorageMetadata(custom.toMap())
    }
}
