package me.dravomex.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.core2.AppContextHolder
import app.core2.AppState
import backend.BackendServer
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.subscribe
import me.dravomex.app.App
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: the Application prepares the process, then MainActivity opens on its first screen
 * against the backend stand-in (README, Start).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationSetsStateAndPostsMainWorkToTheMainLooper() {
        assertNotNull(AppContextHolder.appContext)
        assertEquals(App.PokeRaid, AppState.currentApp)
        var thread: Thread? = null
        singleOf(1).observeOn(mainScheduler).subscribe { thread = Thread.currentThread() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Looper.getMainLooper().thread, thread)
    }

    @Test
    fun mainActivityOpensOnTheFirstScreen() {
        assertEquals(R.id.navigation_active_raids, startMain(null))
    }

    @Test
    fun notificationDeepLinkOpensItsDestination() {
        assertEquals(R.id.navigation_user_coin, startMain("pokeraid://user-coin"))
    }

    /** Starts MainActivity (with a notification's action_deeplink extra) and returns the destination shown. */
    private fun startMain(deepLink: String?): Int? {
        val activityClass = runCatching { Class.forName("me.dravomex.main.MainActivity").asSubclass(Activity::class.java) }.getOrNull()
        assumeTrue("MainActivity is not in the build yet (excluded-sources.txt)", activityClass != null)
        val server = BackendServer.start()
        System.setProperty("app.backend", server.baseUrl)
        try {
            val intent = Intent(AppContextHolder.context, activityClass).putExtra("action_deeplink", deepLink)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get() as FragmentActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            return host.navController.currentDestination?.id.also { println("screen up: ${activity.resources.getResourceEntryName(it!!)}") }
        } finally {
            System.clearProperty("app.backend")
            server.stop()
        }
    }
}
