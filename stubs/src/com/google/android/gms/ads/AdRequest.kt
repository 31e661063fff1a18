// Stand-in for Google Mobile Ads' AdRequest (play-services-ads has no served version that fits):
// an empty request, built by its Builder.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
