/*
 * Checks that, once Robolectric has created the Application, the app context holder, the current
 * app and Fresco are already set up. It also checks that work sent to Reaktive's main scheduler
 * runs on the main looper's thread.
 */
package me.dravomex.main

import android.os.Looper
import app.core2.AppContextHolder
import app.core2.AppState
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.subscribe
import com.facebook.drawee.backends.pipeline.Fresco
import me.dravomex.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: the Application prepares the process before any Module or Activity runs (README, Start).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationSetsStateAndPostsMainWorkToTheMainLooper() {
        assertNotNull(AppContextHolder.appContext)
        assertEquals(App.PokeRaid, AppState.currentApp)
        assertTrue(Fresco.hasBeenInitialized())
        // The callback sets this; it stays null if the subscriber never runs.
        var thread: Thread? = null
        singleOf(1).observeOn(mainScheduler).subscribe { thread = Thread.currentThread() }
        // The task posted to the main looper runs only when the looper is idled here. Without this
        // line the captured thread would still be null.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Looper.getMainLooper().thread, thread)
    }
}
