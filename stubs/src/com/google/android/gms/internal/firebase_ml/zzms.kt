// Stand-in for the string helper of Firebase ML Vision's internals (firebase-ml-vision is not served):
// zzbb gives the text back, and an empty text for null.
package com.google.android.gms.internal.firebase_ml

object zzms {
    @JvmStatic
    fun zzbb(text: String?): String = text ?: ""
}
