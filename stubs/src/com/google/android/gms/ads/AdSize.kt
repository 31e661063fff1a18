// Stand-in for Google Mobile Ads' AdSize: the one size the app asks for.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val SMART_BANNER = AdSize(-1, -2)
    }
}
