/*
 * Runs MainActivity under Robolectric against BackendTest's server and drives it the way a user
 * would. It clicks the views found through their data bindings, then reads where the
 * NavHostFragment's controller has moved. Any server state a test needs is set up before the
 * activity starts: a room created by another trainer, or bounty remote-config defaults. Every wait
 * goes through the local await, which advances the main looper's clock instead of only draining
 * it. Each test finishes by taking its activity controller through pause, stop and destroy.
 */
package me.dravomex.raid.tab

import me.dravomex.screen.BackendTest
import me.dravomex.screen.draw
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.dravomex.main.MainActivity
import me.dravomex.raid.active.ActiveRaidsTabFragment
import me.dravomex.zone.tools.ZoneToolsFragment
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From the app's start: the zone tools' raid tool opens the raid tab; the active raids tab's bounty item opens the bounties. */
@RunWith(RobolectricTestRunner::class)
class RaidTabTest : BackendTest() {
    // the looper's clock moves a frame each round: the toolbar re-reads its menu on the next frame
    private fun await(done: () -> Boolean) = repeat(1000) {
        // idleFor moves the looper clock forward 20 ms and runs everything due by then, so work
        // posted with a delay, such as the next frame, also happens.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        // repeat is inline, so this return leaves await itself. After 1000 rounds, about 40 s,
        // await gives up without failing, which is why each call is followed by its own assert.
        if (done()) return
        Thread.sleep(20)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theZoneToolsRaidToolOpensTheRaidTabWithTheActiveRaidsFirst() {
        // The ScreenRun here wraps the same server that BackendTest provides.
        val run = me.dravomex.screen.ScreenRun(server)
        // Misty's room, with dex 150 and tier 5, is created before ash signs up and the app
        // starts. It is the single row the active raids list must show at the end.
        run.otherTrainer("misty").requestWithBody(me.dravomex.network.HttpMethod.Post, "raid_room/create", me.dravomex.network.model.CreateBrideNorRequest.serializer(),
            me.dravomex.network.model.CreateBrideNorResponse.serializer()) {
            me.dravomex.network.model.CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 5, true, false, false, true,
                null, me.dravomex.network.model.GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)
        }
        run.signUp("ash")
        // setup takes the activity through create, start and resume. The idle then runs the work
        // the navigation host posted while starting.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.navigation_zone_tools)
        shadowOf(Looper.getMainLooper()).idle()

        // the zone tools' raid card, tapped
        fun android.view.View.all(): List<android.view.View> = listOf(this) +
            ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        // primaryNavigationFragment is the fragment of the navigation controller's current
        // destination, here the zone tools.
        val tools = (host.childFragmentManager.primaryNavigationFragment as ZoneToolsFragment).requireView()
        // Every view under the tools screen is scanned, and the ones bound to a zone tools card
        // are kept. single fails unless exactly one card carries the Raid tool type.
        tools.all().mapNotNull { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? app.databinding.ZoneToolsCardBinding }
            .single { it.mItem?.toolItem?.type == me.dravomex.zone.tools.ZoneToolType.Raid }.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.navigation_raid_tab, host.navController.currentDestination?.id)
        val tab = host.childFragmentManager.primaryNavigationFragment as RaidTabFragment
        // The raid tab's pager must offer at least two pages, with the active raids page among
        // them.
        assertTrue(tab.requireView().findViewById<ViewPager>(R.id.view_pager)!!.adapter!!.count >= 2)
        await { tab.childFragmentManager.fragments.any { it is ActiveRaidsTabFragment && it.isResumed } }
        assertTrue(tab.childFragmentManager.fragments.any { it is ActiveRaidsTabFragment && it.isResumed })
        // the active raids page's list is laid out with a height, as the user sees it
        val raids = tab.childFragmentManager.fragments.filterIsInstance<ActiveRaidsTabFragment>().single().childFragmentManager.fragments
            .filterIsInstance<me.dravomex.raid.active.ActiveRaidsFragment>().single()
        // The list is found on each call through the root of the fragment's view, not inside the
        // fragment's own view.
        val list = { raids.requireView().rootView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!! }
        await { list().adapter?.itemCount == 1 }
        // The window is measured and laid out again at its current size with EXACTLY specs, so the
        // list has laid out its row before it is drawn and its children are counted.
        val root = controller.get().window.decorView
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(root.width, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(root.height, android.view.View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        draw(root, "raid-tab")
        assertEquals(1, list().childCount)
        assertTrue(list().height > 0)
        controller.pause().stop().destroy()
    }

    /**
     * The first start only puts the app's remote-config defaults in place. The bounty defaults set
     * afterwards replace them, and the second activity reads them.
     */
    @Test
    fun theBountyItemShowsWhileBountiesAreListedAndOpensThem() {
        // a first start sets the app's defaults; the bounties are configured over them, and the next start lists them
        Robolectric.buildActivity(MainActivity::class.java).setup().also { shadowOf(Looper.getMainLooper()).idle() }.pause().stop().destroy()
        // Remote config compares times in seconds. The window runs from now - 3600 to now + 3600,
        // so the bounty is one hour into a two-hour window and is active during the test.
        val now = System.currentTimeMillis() / 1000
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("bounty_json" to """{"bounties":[
            {"dex":150,"tier":5,"bounty_amount":10,"bounty_start_date_ts":${now - 3600},"bounty_end_date_ts":${now + 3600}}]}"""))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // With no navigation call, the primary fragment is the start destination, which must be
        // the active raids tab.
        val tab = host.childFragmentManager.primaryNavigationFragment as ActiveRaidsTabFragment
        val toolbar = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ActiveRaidsTabBinding3>(tab.requireView())!!.bottomBar.toolbar
        // The toolbar rebuilds its menu on a later frame, so the bounty item is polled until it
        // turns visible.
        await { toolbar.menu.findItem(R.id.action_bounty)?.isVisible == true }

        assertEquals(true, toolbar.menu.findItem(R.id.action_bounty).isVisible)
        assertEquals("Filter", toolbar.menu.findItem(R.id.action_filter).title.toString())
        // performIdentifierAction fires the bounty item as if it had been tapped, and the
        // navigation that follows is awaited.
        toolbar.menu.performIdentifierAction(R.id.action_bounty, 0)
        await { host.navController.currentDestination?.id == R.id.navigation_bounty }
        assertEquals(R.id.navigation_bounty, host.navController.currentDestination?.id)
        controller.pause().stop().destroy()
    }
}
