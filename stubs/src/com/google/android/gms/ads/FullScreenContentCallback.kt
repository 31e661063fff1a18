// Stand-in for Google Mobile Ads' FullScreenContentCallback: full-screen ad callbacks.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdDismissedFullScreenContent() {}
}
