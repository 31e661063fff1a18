package me.dravomex.main

import android.os.Looper
import me.dravomex.raid.active.ActiveRaidsFragment
import me.dravomex.raid.active.ActiveRaidsTabFragment
import me.dravomex.screen.BackendTest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher activity inflates its screen through the data-binding mapper and opens the first tab, the active
 * raids, whose list asks the backend for the rooms.
 */
@RunWith(RobolectricTestRunner::class)
class MainStartTest : BackendTest() {
    @Test
    fun theLauncherOpensTheActiveRaidsTabAndItsListAsksForRooms() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = controller.get().supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(tab is ActiveRaidsTabFragment)
        assertTrue(tab.childFragmentManager.fragments.single() is ActiveRaidsFragment)
        repeat(150) { if (server.lastRequestTo("raid_room") == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertNotNull(server.lastRequestTo("raid_room"))
        controller.pause().stop().destroy()
    }
}
