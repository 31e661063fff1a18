package me.dravomex.screen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.badoo.reaktive.observable.subscribe
import me.dravomex.auth.AuthModule
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.pokemate.R
import network.NetworkFactory
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Test support: the app started from its launcher activity against the backend stand-in, as a user runs it. */
class ScreenRun(val server: BackendServer) {
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val host: NavHostFragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /** Registers a trainer through the app's own service and keeps the session, as signing up does. */
    fun signUp(name: String, code: String? = null): Int = NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
        RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest("$name@c.e", "pw", name, 30, code, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId.also { AuthModule.authManager.saveUserId(it) }

    /** Another trainer's own session (its own cookies and id), for data other users put on the backend. */
    fun otherTrainer(name: String, code: String? = null): me.dravomex.network.PriveZoService {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val store = app.store.SharedPreferencesStore(context.getSharedPreferences("other-$name", android.content.Context.MODE_PRIVATE))
        val auth = auth.AuthManager(store, null, null)
        val analytics = analytics.core.CompositeAnalyticsService(emptyList())
        val remoteConfig = me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig(app.logging.LogDispatcher(), store)
        val service = me.dravomex.network.PriveZoService(me.dravomex.network.AndroidNetworkDelegate(okhttp3.OkHttpClient.Builder()
            .addInterceptor(me.dravomex.network.CookieInterceptor(auth, java.net.CookieManager(null, java.net.CookiePolicy.ACCEPT_ALL))).build()),
            alert.support.LocaleInfo(), auth, experiment.ExperimentManager(me.dravomex.app.FeatureFlags(remoteConfig,
                alert.support.PackageChecker(context)), store, analytics), analytics)
        service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("$name@c.e", "pw", name, 30, code, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId.let { auth.saveUserId(it) }
        return service
    }

    fun start(): ScreenRun {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return this
    }

    fun navigate(action: Int, args: android.os.Bundle? = null) {
        host.navController.navigate(action, args)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (values come from the backend on other threads), at most about 20 s (a loaded machine answers slowly). */
    fun await(done: () -> Boolean): Boolean {
        repeat(1000) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Lays the window out at phone size and draws it, as the user sees it; saved under /tmp when [name] is given. */
    fun draw(name: String? = null): Bitmap {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width.coerceAtLeast(1), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height.coerceAtLeast(1), View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        return me.dravomex.screen.draw(root, name)
    }

    /** A finger's tap on [view] (down, then up), which a disabled view ignores (unlike performClick). */
    fun tap(view: View) {
        val at = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /** Taps the positive button of the dialog on screen, if one is shown. */
    fun agree() {
        when (val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    /** The texts shown on screen: visible TextViews laid out with a size, in the window as the user sees it. */
    fun shownTexts(root: View = activity.window.decorView): List<String> {
        if (root.visibility != View.VISIBLE || root.width == 0 || root.height == 0) return emptyList()
        val own = (root as? android.widget.TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        val children = (root as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownTexts(group.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    fun stop() = controller.pause().stop().destroy()
}

/** Draws [root] as it is laid out (a window's view, a dialog's); saved as /tmp/[name].png when [name] is given. */
fun draw(root: View, name: String? = null): Bitmap {
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    if (name != null) File("/tmp/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return bitmap
}

/** [this] view and all the views under it. */
fun View.allViews(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

/**
 * Two loads of a conversation's info overlapping, forced: the first time the conversation with [userId] has its info loaded, the info loads again
 * at once (its state back to loading, as a second load's is), before the screen sees the loaded state. The returned
 * check tells whether that happened.
 */
fun overlapConversationInfoLoads(userId: Int): () -> Boolean {
    val repository = me.dravomex.conversation.ConversationModule.getConversationManager().getRepository(userId)
    var forced = false
    repository.disposables.add(repository.conversationInfoState.subscribe(onNext = {
        if (!forced && it is app.resource.Resource.ResourceLoaded) {
            forced = true
            repository.conversationInfoState.onNext(app.resource.Resource.ResourceLoading)
            repository.loadConversationInfo()
        }
    }))
    return { forced }
}
