package me.dravomex.main

import android.os.Looper
import me.dravomex.raid.active.ActiveRaidsFragment
import me.dravomex.raid.active.ActiveRaidsTabFragment
import me.dravomex.screen.ScreenTest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher activity inflates its screen through the data-binding mapper and opens the first tab, the active
 * raids, whose list asks the backend for the rooms.
 */
@RunWith(RobolectricTestRunner::class)
class MainStartTest : ScreenTest() {
    @Test
    fun theLauncherOpensTheActiveRaidsTabAndItsListAsksForRooms() {
        run.start()
        val tab = run.activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(tab is ActiveRaidsTabFragment)
        assertTrue(tab.childFragmentManager.fragments.single() is ActiveRaidsFragment)
        repeat(1000) { if (server.lastRequestTo("raid_room") == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertNotNull(server.lastRequestTo("raid_room"))
        run.stop()
    }
}
