// Stand-in for SafeDK's Logger (SafeDK is not served): its debug line goes to the Android log.
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(message: String) {
        Log.d("SafeDK", message)
    }
}
