package me.dravomex.app

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.core2.ActivityLifecycleTracker
import app.core2.AppContextHolder
import app.core2.AppState
import app.core2.InstallReferrerListener
import com.android.installreferrer.api.InstallReferrerClient
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.firebase.FirebaseApp
import com.facebook.FacebookSdk
import com.google.mlkit.common.sdkinternal.MlKitContext
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule

/**
 * The process entry point: sets the shared state that every Module reads lazily, before any
 * Module or Activity code runs.
 */
class PokeRaidApplication : Application() {
    /** Stores the install referrer that InstallReferrerListener reads. */
    val registrationManager by lazy { AuthModule.createRegistrationManager() }
    val crashlytics get() = MPFirebaseMultiPlatformModule.crashlytics

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.appContext = this
        AppState.currentApp = App.PokeRaid
        AppState.isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        AppState.deviceId = packageName
        AppState.sessionCount = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toInt()
        val launches = getSharedPreferences("app", MODE_PRIVATE)
        AppState.isFirstLaunch = !launches.getBoolean("launched", false)
        launches.edit().putBoolean("launched", true).apply()

        overrideSchedulers(main = { MainLooperScheduler() })
        FirebaseApp.initializeApp(this)
        // ML Kit and the Facebook SDK start from their own init providers (MlKitInitProvider, FacebookInitProvider, as
        // the manifest names them); this host creates a manifest's providers only when one is asked for, so they are
        // started here, as Firebase is. ML Kit's registrars come from the manifest's MlKitComponentDiscoveryService.
        MlKitContext.initializeIfNeeded(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // The layouts' SimpleDraweeViews need Fresco started; its Java-only pipeline, as this host has no
        // native image libraries.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
            .experiment().setNativeCodeDisabled(true)
            .build())
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(InstallReferrerListener(referrerClient, this))
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) { AppState.isForeground = true }
            override fun onStop(owner: LifecycleOwner) { AppState.isForeground = false }
        })
    }

    /** Reaktive's main scheduler on Android's main looper (reaktive-jvm's own is a plain thread). */
    private class MainLooperScheduler : Scheduler {
        private val handler = Handler(Looper.getMainLooper())

        override fun newExecutor(): Scheduler.Executor = object : Scheduler.Executor {
            private val token = Any()
            @Volatile
            override var isDisposed = false

            override fun submit(delayMillis: Long, task: () -> Unit) {
                if (!isDisposed) handler.postAtTime({ if (!isDisposed) task() }, token, SystemClock.uptimeMillis() + delayMillis)
            }

            override fun submitRepeating(startDelayMillis: Long, periodMillis: Long, task: () -> Unit) {
                submit(startDelayMillis) {
                    task()
                    submitRepeating(periodMillis, periodMillis, task)
                }
            }

            override fun cancel() = handler.removeCallbacksAndMessages(token)

            override fun dispose() {
                isDisposed = true
                cancel()
            }
        }

        override fun destroy() = handler.removeCallbacksAndMessages(null)
    }
}
