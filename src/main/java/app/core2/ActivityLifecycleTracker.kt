/*
 * Forwards activity lifecycle events to the Adjust SDK. Each resume calls Adjust.onResume and each
 * pause calls Adjust.onPause, so the SDK can tell when an activity is in front. Every other
 * callback is left empty.
 */
package app.core2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Not in use
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        // Not in use
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // Not in use
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Not in use
    }
}
