/*
 * Holds five untyped slots whose contents depend on the constructor that built the instance, and
 * each method casts the slots back to the types its constructor stored. The roles are a Firebase
 * token request, TLS settings, a raid-tier filter, a stack of fragments in a floating window,
 * polymorphic serializer registration, and a set of background executor pools. Calling a method on
 * an instance built by a different constructor fails at the cast. For the fragment stack,
 * openFragment creates a fragment and hands it to pushFragment, and the toolbar back button calls
 * popFragment. The LiveData in fourth publishes the current top fragment after each push and pop.
 */
package app.service

import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.Process.THREAD_PRIORITY_BACKGROUND
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.floating.FloatingWindowFragmentDirection
import app.icons.DrawableIds
import app.icons.StringIds
import app.iid.TokenResultContinuation
import app.iid.TokenSuccessListener
import app.images.ImageResolver
import app.observable.MutableObservableData
import app.observable.StringResolver
import app.platform.AtomicHolder
import app.serialization.SerializersModuleBuilder
import codec.FragmentFactory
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
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import ui.text.StringDesc

/**
 * The three-argument constructor's signature is not unique by role alone, so callers pick a role
 * by argument types. Getters and methods do not check which constructor ran.
 */
open class ServiceContainer : ExecutorSupplier {
    // What each field holds depends on the constructor that was used.
    val first: Any?
    val second: Any?
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    /**
     * requestToken reads these slots back as the Firebase instance, the app id, the sender, the
     * scope and the success callback, in that order.
     */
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

    /**
     * Keeps the tiers that can be chosen and the current selection, and seeds the observable label
     * from that selection.
     */
    constructor(
        availableTiers: List<RaidTier>,
        selectedTiers: Set<RaidTier>?,
    ) {
        // This must be assigned before buildTierFilterText runs on the next lines, because that
        // method compares the selection against first.
        this.first = availableTiers
        this.second = selectedTiers
        this.third = selectedTiers
        this.fourth = MutableObservableData(buildTierFilterText(selectedTiers))
        // fifth and fourth refer to the same observable object, so observers of either see the
        // same updates.
        this.fifth = fourth
    }

    /**
     * Sets up an empty back stack, a fragment factory and a LiveData for the top fragment that
     * starts as null. fifth shares that LiveData object with fourth.
     */
    constructor(container: FloatingWindowService) {
        this.first = container
        this.second = ArrayList<BaseFloatingWindowFragment>()
        this.third = FragmentFactory(3)
        this.fourth = MutableLiveData<BaseFloatingWindowFragment?>(null)
        this.fifth = fourth
    }

    /**
     * The subclass list starts empty. The default deserializer and serializer slots, fourth and
     * fifth, stay null until a caller assigns them, and applySerializers skips any slot that is
     * null.
     */
    constructor(kClass: KClass<*>, kSerializer: KSerializer<*>?) {
        this.first = kClass
        this.second = kSerializer
        this.third = mutableListOf<Pair<KClass<*>?, KSerializer<*>>>()
    }

    /**
     * Builds the executor pools. The IO pool is fixed at two threads, and the decode, background
     * and scheduled pools are sized by maxBackgroundThreads.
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
        // A single thread, so tasks sent to the lightweight executor run one at a time in
        // submission order.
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
     * The IO, UI and blocking executors all return the same two-thread pool held in first.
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

    /**
     * Adds the fragment to the top of the stack, attaches it to the window's themed context, sets
     * its back button and publishes it as the current fragment.
     */
    fun pushFragment(fragment: BaseFloatingWindowFragment) {
        val container = first as FloatingWindowService
        @Suppress("UNCHECKED_CAST") val stack = second as MutableList<BaseFloatingWindowFragment>
        stack += fragment
        fragment.onAttach(container.themedContext)
        val toolbar = fragment.toolbar
        // A back arrow appears only when something lies beneath the new fragment. For example, the
        // first push leaves size 1 and no icon, while the second push makes size 2 and shows the
        // arrow.
        if (stack.size > 1) {
            toolbar.navigationIcon =
                ContextCompat.getDrawable(
                    container.themedContext,
                    ImageResolver.drawableRes(DrawableIds.navigationBack),
                )
            // The arrow pops this fragment off the stack, which shows the one pushed before it.
            toolbar.setNavigationOnClickListener {
                popFragment()
            }
        } else {
            toolbar.navigationIcon = null
        }
        @Suppress("UNCHECKED_CAST") val fragments = fourth as MutableLiveData<BaseFloatingWindowFragment?>
        fragments.value = fragment
    }

    /**
     * Queues a subclass and serializer pair. applySerializers registers the pair later, so this
     * must be called before that method.
     */
    fun addSerializer(kClass: KClass<*>?, serializer: KSerializer<*>) {
        @Suppress("UNCHECKED_CAST") val serializers =
            third as MutableList<Pair<KClass<*>?, KSerializer<*>>>
        serializers += kClass to serializer
    }

    /**
     * Registers everything under the base class from first: the base serializer, if one is set,
     * for the base class itself, then each queued subclass in insertion order, then the default
     * deserializer and default serializer if those slots hold functions.
     */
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
        // A null subclass is passed through to the builder unchanged.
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
     * Pauses the current top fragment, if there is one, before the new fragment takes its place.
     */
    fun openFragment(direction: FloatingWindowFragmentDirection, requestCode: Int?) {
        @Suppress("UNCHECKED_CAST") val stack = second as MutableList<BaseFloatingWindowFragment>
        if (stack.size > 0) {
            stack.last().onPause()
        }
        val container = first as FloatingWindowService
        val factory = third as FragmentFactory
        val fragment = factory.create(container, direction.tag, direction.args)
        // With no request code, the fragment keeps its own initialState. popFragment later treats
        // an initialState of -1 as meaning that no result should be delivered.
        if (requestCode != null) {
            fragment.initialState = requestCode
        }
        pushFragment(fragment)
    }

    /**
     * Precondition: the stack must not be empty, because last() throws NoSuchElementException on
     * an empty list.
     */
    fun popFragment() {
        @Suppress("UNCHECKED_CAST") val stack = second as MutableList<BaseFloatingWindowFragment>
        // The request code, result code and saved result are read before onDestroy runs, so the
        // fragment beneath can still receive them.
        val oldFragment = stack.last()
        val requestCode = oldFragment.initialState
        val resultCode = oldFragment.resultCode
        val savedResult = oldFragment.savedResult

        oldFragment.onPause()
        oldFragment.onDestroy()

        stack -= oldFragment
        // After the last fragment is popped, publishing null tells observers that nothing is
        // shown. The method returns early because there is no fragment beneath to resume.
        if (stack.isEmpty()) {
            @Suppress("UNCHECKED_CAST") val fragments =
                fourth as MutableLiveData<BaseFloatingWindowFragment?>
            fragments.value = null
            return
        }
        val container = first as FloatingWindowService
        val newFragment = stack.last()
        newFragment.onAttach(container.themedContext)
        // For example, if A opened B with request code 7, popping B calls A.onActivityResult(7,
        // B.resultCode, B.savedResult).
        if (requestCode != -1) {
            newFragment.onActivityResult(
                requestCode,
                resultCode,
                savedResult,
            )
        }
        @Suppress("UNCHECKED_CAST") val fragments = fourth as MutableLiveData<BaseFloatingWindowFragment?>
        fragments.value = newFragment
    }

    /**
     * Turns the selected tiers into a label. Null gives null. An empty selection, or one equal to
     * the full set of available tiers, gives "all tiers". One tier gives its localized name.
     * Several tiers give their short names joined and put into the list format.
     */
    fun buildTierFilterText(displayedTiers: Set<RaidTier>?): StringDesc? {
        // Tiers are sorted by ascending level(). For example, picking levels 5 and 1 out of five
        // available tiers lists level 1 first, then level 5.
        val sortedTiers =
            displayedTiers?.sortedWith(
                RaidTierComparator<RaidTier>(),
            )
        return when {
            displayedTiers == null -> {
                null
            }

            // Comparing sets ignores order and duplicates in the available list.
            displayedTiers.isEmpty() ||
                    displayedTiers == (first as List<*>).toSet() -> {
                StringResolver.desc(StringIds.allTiers)
            }

            displayedTiers.size == 1 -> {
                val tier = sortedTiers?.firstOrNull() ?: return null
                tier.localizeName()
            }

            else -> {
                val tiers = sortedTiers
                    ?.map { it.localizeShortName() }
                    ?.concat()
                    ?: return null
                StringIds.tierListFormat.format(tiers)
            }
        }
    }

    /**
     * Builds the parameter bundle for a token request, sends it, and chains continuations that
     * process the reply and pass the result to the callback. Part of the work blocks the calling
     * thread.
     */
    fun requestToken(): Task<*> {
        val firebaseInstanceId = first as FirebaseInstanceId
        val appId = second as String?
        val senderId = third as String?
        val messengerIdString = fourth as String?
        val callback = fifth as com.google.firebase.iid.a_2.a_3?

        val tokenRpc = firebaseInstanceId.d
        val bundle = Bundle()
        bundle.putString("scope", messengerIdString)
        bundle.putString("sender", senderId)
        bundle.putString("subtype", senderId)
        bundle.putString("appid", appId)
        val gmpApp = tokenRpc.firebaseApp
        gmpApp.ensureActive()
        bundle.putString("gmp_app_id", gmpApp.options.applicationId)
        val gmsMetadata = tokenRpc.metadata
        // The GMS version code is cached on the metadata object. A value of 0 means it has not
        // been looked up yet, so the package lookup runs only then. The lock keeps concurrent
        // callers from looking it up at the same time.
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
        // The app version name is filled in lazily under the same kind of lock. If populating it
        // still leaves it null, null is sent.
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
        // This placeholder is sent when the SHA-1 algorithm is unavailable.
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

        try {
            // Tasks.await blocks until the installations token arrives. A failed or interrupted
            // wait is only logged, and the request continues without the auth entry.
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
        // The heartbeat type and client entries are added only when both providers return a value
        // and the heartbeat is not NONE.
        if (heartBeatInfo != null && userAgentSource != null) {
            val heartBeat = heartBeatInfo.a("fire-iid")
            if (heartBeat != HeartBeatInfo.HeartBeat.NONE) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(heartBeat.a()))
                bundle.putString("Firebase-Client", userAgentSource.getUserAgent())
            }
        }

        // The first continuation and the success listener run on Runnable::run, which is the
        // thread that completes the task.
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
