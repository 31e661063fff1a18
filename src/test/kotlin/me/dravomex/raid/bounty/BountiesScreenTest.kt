/*
 * A Robolectric screen test that places bounty JSON in the remote-config defaults, navigates the
 * host to the bounties screen and checks how the view model splits the bounties and how many rows
 * the list shows.
 */
package me.dravomex.raid.bounty

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bounties screen, opened from the launcher activity by its nav action, lists the configured bounties by section. */
@RunWith(RobolectricTestRunner::class)
class BountiesScreenTest : ScreenTest() {
    @Test
    fun theBountiesAreShownInTheirSections() {
        run.start()
        // The timestamps are in epoch seconds, so each bounty's start and end are offsets from
        // this value.
        val now = System.currentTimeMillis() / 1000
        // Two bounties started an hour ago and end in one and two hours, so both are active. The
        // third starts in a day, so it is upcoming. None has ended.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("bounty_json" to """{"bounties":[
            {"dex":150,"tier":5,"bounty_amount":10,"bounty_start_date_ts":${now - 3600},"bounty_end_date_ts":${now + 3600}},
            {"dex":151,"tier":5,"bounty_amount":20,"bounty_start_date_ts":${now - 3600},"bounty_end_date_ts":${now + 7200}},
            {"dex":144,"tier":5,"bounty_amount":5,"bounty_start_date_ts":${now + 86400},"bounty_end_date_ts":${now + 90000}}]}"""))
        val host = run.host
        host.navController.navigate(R.id.to_bounty)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as BountiesFragment
        val list = screen.contentBinding.recyclerView
        // card, active title and two rows, upcoming title and one row, no expired section, footer
        repeat(300) { if (list.adapter?.itemCount != 7) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(2, screen.viewModel.activeBounties.value!!.size)
        assertEquals(listOf(144), screen.viewModel.upcomingBounties.value!!.map { it.dex })
        assertEquals(7, list.adapter!!.itemCount)
        // The run is stopped only if every assertion above passes.
        run.stop()
    }
}
