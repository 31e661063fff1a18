/*
 * Carries the Android Context that the AdMob loaders pass to the ads SDK.
 */
package ads2

import android.content.Context

class AdmobLoaderContext(val context: Context)
