package me.dravomex.raid.active

import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.GymTeam
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.screen.ScreenTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

/** The first tab as a user sees it at phone size: the rooms at the backend are listed, and a tapped room leads on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ActiveRaidsScreenTest : ScreenTest() {
    // the raid manager outlives the test: a filter left by a failed run would filter the next class's lists
    @After fun stop() { me.dravomex.raid.RaidModule.raidManager.filterState.onNext(null) }

    private fun hostRoom(host: String, gym: String, tier: Int) {
        run.otherTrainer(host).requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(), CreateBrideNorResponse.serializer()) {
            CreateBrideNorRequest(gym, 1.0, 2.0, 150, null, null, 30, 5, true, false, false, true,
                null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = tier)
        }
    }

    private fun list(): RecyclerView {
        val tab = run.host.childFragmentManager.fragments.filterIsInstance<ActiveRaidsTabFragment>().single()
        val raids = tab.childFragmentManager.fragments.filterIsInstance<ActiveRaidsFragment>().single()
        return raids.requireView().rootView.findViewById<RecyclerView>(me.pokemate.R.id.recyclerView)!!
    }

    @Test
    fun twoRoomsAreListedAndATappedRoomLeadsOn() {
        hostRoom("misty", "Fountain", 5)
        hostRoom("brock", "Tower", 3)
        run.signUp("ash")
        run.start()
        run.await { list().adapter?.itemCount == 2 && list().childCount == 2 }
        run.draw("active-raids")
        // (the draw lays the list out afresh: a second load, the replayed login state's refresh, changes the list until it answers)
        run.await { list().adapter?.itemCount == 2 && list().childCount == 2 }

        val list = list()
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue("the list has height", list.height > 0)
        assertEquals(2, list.childCount)
        assertTrue(list.getChildAt(1).top >= list.getChildAt(0).bottom)
        // the primary button's label reads in full inside the button, its icon beside it, not over it
        val primary = DataBindingUtil.getBinding<app.databinding.ActiveRaidsTabBinding3>(run.host.childFragmentManager.fragments
            .filterIsInstance<ActiveRaidsTabFragment>().single().requireView())!!.primaryButton
        val label = primary.findViewById<android.widget.TextView>(me.pokemate.R.id.tvText)!!
        val icon = primary.findViewById<android.view.View>(me.pokemate.R.id.ivDrawableEnd)!!
        assertTrue("${label.left}..${label.right} icon ${icon.left}", icon.isShown && label.left >= 0 && label.right <= icon.left)
        assertTrue(label.layout.height <= label.height && label.layout.getLineWidth(0) <= label.width)

        list.getChildAt(0).performClick()
        run.idle()
        // the first tap asks whether to join; the user goes on to the room
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // its join button leads to the room's members screen, whose join button is shown
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(run.await { (run.screen as? me.dravomex.raid.members.BrideNorMembersFragment)?.contentBinding?.recyclerView?.adapter?.itemCount == 2 })
        val join = DataBindingUtil.getBinding<app.databinding.BrideNorMembersBinding>(run.screen.requireView())!!.rightButton
        assertTrue(join.getChildAt(0).isShown && join.getChildAt(0).height > 0)
        run.stop()
    }

    @Test
    fun theAppliedFilterBringsTheListBackWithTheFilteredRooms() {
        hostRoom("misty", "Fountain", 5)
        hostRoom("brock", "Tower", 3)
        run.signUp("ash")
        run.start()
        run.await { list().adapter?.itemCount == 2 }

        // the tab's filter action opens the filter screen, which settles once its options are loaded
        val tab = run.host.childFragmentManager.fragments.filterIsInstance<ActiveRaidsTabFragment>().single()
        tab.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(me.pokemate.R.id.action_filter))
        run.idle()
        val filter = run.screen as me.dravomex.raid.filter.ActiveRaidsFilterFragment
        run.await { filter.viewModel.observableResponse.value is app.resource.Resource.ResourceLoaded }
        run.draw("raid-filter")

        // only the five-star tier, then the filter button
        filter.viewModel.tierFilter.selectedTiers = setOf(me.dravomex.metadata.RaidTier.TIER_5)
        DataBindingUtil.getBinding<app.databinding.RaidFilterBinding>(filter.requireView())!!.filterButton.performClick()
        run.idle()

        assertTrue(run.await { run.screen !is me.dravomex.raid.filter.ActiveRaidsFilterFragment && list().adapter?.itemCount == 1 && list().childCount == 1 })
        run.draw("active-raids-filtered")
        run.await { list().adapter?.itemCount == 1 && list().childCount == 1 }
        // the manager's filter is what each list request sends (RaidRoomsTest); the last request itself may be a poll
        // another screen's list started before the filter was set
        assertEquals(setOf(me.dravomex.metadata.RaidTier.TIER_5), filter.viewModel.raidManager.raidFilter?.selectedTiers)
        assertEquals(1, list().childCount)

        // the filter screen's reset action clears the filter: the list is back with every room, and the next test starts
        // without this filter (the raid manager outlives the screen)
        tab.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(me.pokemate.R.id.action_filter))
        run.idle()
        val again = run.screen as me.dravomex.raid.filter.ActiveRaidsFilterFragment
        again.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(me.pokemate.R.id.action_reset))
        run.idle()
        assertTrue(run.await { run.screen !is me.dravomex.raid.filter.ActiveRaidsFilterFragment && list().adapter?.itemCount == 2 && list().childCount == 2 })
        assertEquals(null, again.viewModel.raidManager.raidFilter)
        run.stop()
    }
}
