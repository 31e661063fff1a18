package app.service

import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.Process.THREAD_PRIORITY_BACKGROUND
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import app.icons.StringIds
import app.iid.TokenResultContinuation
import app.iid.TokenSuccessListener
import app.observable.MutableObservableData
import app.observable.StringResolver
import app.platform.AtomicHolder
import app.serialization.SerializersModuleBuilder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.heartbeatinfo.HeartBeatInfo
import com.google.firebase.iid.FirebaseInstanceId
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import javax.net.ssl.X509TrustManager
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import me.dravomex.extensions.concat
import me.dravomex.extensions.format
import me.dravomex.metadata.RaidTier
import ui.text.StringDesc

/**
 * Each method casts the fields to the types one particular constructor stored; calling it on an
 * instance built by another constructor fails with a cast exception.
 */
open class ServiceContainer : ExecutorSupplier {
    // What each field holds depends on the constructor that was used.
    val first: Any?
    val second: Any?
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    constructor(
        firebaseInstanceId: FirebaseInstanceId?,
        authorizedEntity: String?,
        scope: String?,
        messengerIdString: String?,
        callback: com.google.firebase.iid.a_2.a_3?,
    ) {
        this.first = firebaseInstanceId
        this.second = authorizedEntity
        this.third = scope
        this.fourth = messengerIdString
        this.fifth = callback
    }

    constructor(
        secureRandom: SecureRandom?,
        certificates: List<*>,
        trustManager: X509TrustManager,
        cipherSuites: List<*>,
        sniHostName: String?,
    ) {
        this.first = secureRandom
        this.second = certificates
        this.third = trustManager
        this.fourth = cipherSuites
        this.fifth = sniHostName
    }

    constructor(kClass: KClass<*>, kSerializer: KSerializer<*>?) {
        this.first = kClass
        this.second = null
        // Subclass serializers appended by addSerializer, registered in insertion order by
        // applySerializers.
        this.third = mutableListOf<Pair<KClass<*>?, KSerializer<*>>>()
    }

    /**
     * IO, UI and blocking work share one two-thread pool, and lightweight work gets one thread.
     * Decode, background and scheduled pools each get maxBackgroundThreads; with 4 that is 2 + 4 +
     * 4 + 4 + 1 = 15 threads.
     */
    constructor(maxBackgroundThreads: Int) {
        this.first = Executors.newFixedThreadPool(
            /* nThreads = */ 2,
            /* threadFactory = */ Settings2(THREAD_PRIORITY_BACKGROUND, "FrescoIoBoundExecutor", true),
        )
        this.second = Executors.newFixedThreadPool(
            /* nThreads = */ maxBackgroundThreads,
            /* threadFactory = */ Settings2(THREAD_PRIORITY_BACKGROUND, "FrescoDecodeExecutor", true),
        )
        this.third = Executors.newFixedThreadPool(
            /* nThreads = */ maxBackgroundThreads,
            /* threadFactory = */ Settings2(THREAD_PRIORITY_BACKGROUND, "FrescoBackgroundExecutor", true),
        )
        this.fifth = Executors.newScheduledThreadPool(
            /* corePoolSize = */ maxBackgroundThreads,
            /* threadFactory = */ Settings2(THREAD_PRIORITY_BACKGROUND, "FrescoBackgroundExecutor", true),
        )
        this.fourth = Executors.newFixedThreadPool(
            /* nThreads = */ 1,
            /* threadFactory = */ Settings2(THREAD_PRIORITY_BACKGROUND, "FrescoLightWeightBackgroundExecutor", true),
        )
    }

    override fun decodeExecutor(): Executor {
        return second as Executor
    }

    override fun lightweightExecutor(): Executor {
        return fourth as Executor
    }

    override fun backgroundExecutor(): Executor {
        return third as Executor
    }

    /**
     * Returns the same pool as uiExecutor and blockingExecutor.
     */
    override fun ioExecutor(): Executor {
        return first as Executor
    }

    override fun uiExecutor(): Executor {
        return first as Executor
    }

    override fun blockingExecutor(): Executor {
        return first as Executor
    }

    override fun scheduledExecutor(): ScheduledExecutorService {
        return fifth as ScheduledExecutorService
    }

    fun addSerializer(kClass: KClass<*>?, serializer: KSerializer<*>) {
        @Suppress("UNCHECKED_CAST") val serializers =
            third as MutableList<Pair<KClass<*>?, KSerializer<*>>>
        serializers += kClass to serializer
    }

    fun applySerializers(schemaModuleBuilder: SerializersModuleBuilder) {
        val baseKClass = first as KClass<*>

        (second as KSerializer<*>?)?.let { kSerializer ->
            schemaModuleBuilder.registerPolymorphicSerializer(
                baseKClass,
                baseKClass,
                kSerializer,
            )
        }

        @Suppress("UNCHECKED_CAST") val serializers =
            third as MutableList<Pair<KClass<*>?, KSerializer<*>>>
        for ((subclass, serializer) in serializers) {
            schemaModuleBuilder.registerPolymorphicSerializer(
                first as KClass<*>,
                subclass,
                serializer,
            )
        }

        (fourth as Function1<*, *>?)?.let { builder ->
            schemaModuleBuilder.registerDefaultDeserializer(
                first as KClass<*>,
                builder,
                false,
            )
        }

        (fifth as Function1<*, *>?)?.let { builder ->
            schemaModuleBuilder.registerDefaultSerializer(
                first as KClass<*>,
                builder,
                false,
            )
        }
    }

    /**
     * Tasks.await below blocks the calling thread and throws IllegalStateException on the main
     * thread, so this must run off it.
     */
    fun requestToken(): Task<*> {
        val firebaseInstanceId = first as FirebaseInstanceId
        val appId = second as String?
        val senderId = third as String?
        val messengerIdString = fourth as String?
        val callback = fifth as com.google.firebase.iid.a_2.a_3?

        val tokenRpc = firebaseInstanceId.d
        val bundle = Bundle()
        // sender and subtype both carry the constructor's scope argument; the scope key carries
        // messengerIdString.
        bundle.putString("scope", messengerIdString)
        bundle.putString("sender", senderId)
        bundle.putString("subtype", senderId)
        bundle.putString("appid", appId)
        val gmpApp = tokenRpc.firebaseApp
        gmpApp.ensureActive()
        bundle.putString("gmp_app_id", gmpApp.options.applicationId)
        val gmsMetadata = tokenRpc.metadata
        // A version code of 0 means not yet read; if the package is not found it stays 0 and the
        // lookup repeats next call.
        val gmsVersionCode = synchronized(gmsMetadata) {
            if (gmsMetadata.gmsVersionCode == 0) {
                val info: PackageInfo? = gmsMetadata.getPackageInfo("com.google.android.gms")
                if (info != null) {
                    gmsMetadata.gmsVersionCode = info.versionCode
                }
            }
            gmsMetadata.gmsVersionCode
        }
        bundle.putString("gmsv", Integer.toString(gmsVersionCode))
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT))
        bundle.putString("app_ver", tokenRpc.metadata.getAppVersionCode())
        val versionMetadata = tokenRpc.metadata
        val appVersionName = synchronized(versionMetadata) {
            if (versionMetadata.appVersionName == null) {
                versionMetadata.populateAppVersionInfo()
            }
            versionMetadata.appVersionName
        }
        bundle.putString("app_ver_name", appVersionName)
        val namedApp = tokenRpc.firebaseApp
        namedApp.ensureActive()
        val appName = namedApp.name
        // Sent unchanged if SHA-1 is unavailable.
        var appNameHash = "[HASH-ERROR]"
        try {
            appNameHash = Base64.encodeToString(
                MessageDigest.getInstance("SHA-1").digest(appName.toByteArray()),
                11,
            )
        } catch (e: NoSuchAlgorithmException) {
            // the placeholder hash is sent instead
        }
        bundle.putString("firebase-app-name-hash", appNameHash)

        // A failed or empty installations token is only logged; the request is still sent without
        // that header.
        try {
            val authToken = Tasks.await(tokenRpc.installations.getToken(false)).token
            if (!TextUtils.isEmpty(authToken)) {
                bundle.putString("Goog-Firebase-Installations-Auth", authToken)
            } else {
                Log.w("FirebaseInstanceId", "FIS auth token is empty")
            }
        } catch (e2: ExecutionException) {
            Log.e("FirebaseInstanceId", "Failed to get FIS auth token", e2)
        } catch (e3: InterruptedException) {
            Log.e("FirebaseInstanceId", "Failed to get FIS auth token", e3)
        }
        bundle.putString("cliv", "fiid-21.1.0")
        val heartBeatInfo = tokenRpc.heartBeatProvider.get()
        val userAgentSource = tokenRpc.userAgentProvider.get()
        // Heartbeat headers are added only when both providers return a value and the heartbeat is
        // not NONE.
        if (heartBeatInfo != null && userAgentSource != null) {
            val heartBeat = heartBeatInfo.a("fire-iid")
            if (heartBeat != HeartBeatInfo.HeartBeat.NONE) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(heartBeat.a()))
                bundle.putString("Firebase-Client", userAgentSource.getUserAgent())
            }
        }

        // The Runnable::run executors run each continuation directly on the thread that completes
        // the previous task.
        val task = tokenRpc.rpc.send(bundle)
        return task
            .continueWith(Executor(Runnable::run), AtomicHolder(tokenRpc))
            .onSuccessTask(
                firebaseInstanceId.a,
                TokenResultContinuation(firebaseInstanceId, senderId, messengerIdString, appId),
            )
            .addOnSuccessListener(Executor(Runnable::run), TokenSuccessListener(firebaseInstanceId, callback))
    }
}
