/*
 * Carries the Android Context that MaxBannerLoader uses to build each MaxAdView.
 */
package ads2

import android.content.Context

class MaxLoaderContext(val context: Context)
