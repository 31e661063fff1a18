/*
 * Dialog that makes sure overlay permission is available, then starts FloatingWindowService with
 * the tag and arguments passed to the fragment. If permission is already present, or the device is
 * below Android M, onCreate starts the service and dismisses at once. Otherwise the button opens
 * the system overlay settings, and onActivityResult checks the permission again. Each outcome is
 * reported to analytics and passed to the parent fragment if it implements Callbacks.
 */
package me.dravomex.floatingwindow

import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import app.floating.FloatingWindowAnalytics
import app.floating.FloatingWindowArgs
import analytics2.FlurryAnalytics
import android.net.Uri
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.view.FloatingWindowService
import app.databinding.TextButtonDialogBinding as DialogFloatingWindowStarterBinding
import app.ui2.SimpleDialogFragment

class FloatingWindowStarterDialogFragment : SimpleDialogFragment() {
    /**
     * Sends each event to both the Firebase and the Flurry analytics services.
     */
    val floatingWindowAnalytics by lazy {
        val services = listOf<AnalyticsService>(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())

        FloatingWindowAnalytics(CompositeAnalyticsService(services))
    }

    /**
     * Throws on first use if the "fragment_tag" argument is missing, while fragmentArgs may be
     * null.
     */
    val fragmentTag by lazy { requireArguments().getString("fragment_tag")!! }
    val fragmentArgs by lazy { requireArguments().getParcelable<FloatingWindowArgs>("fragment_args") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            startFloatingWindowService()
            dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the overlay permission request
        if (requestCode == 23) {
            // The resultCode is not consulted. Whether permission was granted is read straight
            // from Settings.canDrawOverlays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                floatingWindowAnalytics.reportPermissionDenied()
                val callbacks = parentFragment as? Callbacks
                callbacks?.onOverlayPermissionDenied()
            } else {
                floatingWindowAnalytics.reportPermissionGranted()
                startFloatingWindowService()
            }
            dismiss()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogFloatingWindowStarterBinding.inflate(inflater, container, false)
        // If no context is attached, the inflated binding is dropped and the default view is
        // returned.
        val context = context ?: return super.onCreateView(inflater, container, savedInstanceState)

        // Asks for the overlay permission; onActivityResult handles request 23.
        binding.button.setOnClickListener {
            startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)), 23)
        }

        return binding.root
    }

    fun startFloatingWindowService() {
        // If the fragment is detached, it returns without starting anything or reporting.
        val context = context ?: return

        val launchFloatingWindowIntent = FloatingWindowService.createIntent(context, fragmentTag, fragmentArgs, null)

        // From Android O, the service is started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(launchFloatingWindowIntent)
        } else {
            context.startService(launchFloatingWindowIntent)
        }
        floatingWindowAnalytics.reportStarted()
        // Only the parent fragment is notified, never the hosting activity.
        val callbacks = parentFragment as? Callbacks
        callbacks?.onFloatingWindowStarted()
    }

    interface Callbacks {
        fun onFloatingWindowStarted()

        fun onOverlayPermissionDenied()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
