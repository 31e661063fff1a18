package me.dravomex.userrating.rate

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.RateHostBinding
import app.databinding.SolvaTixBinding2
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.GymTeam
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Rating after a raid as a user runs it at phone size: a guest rates the host after leaving, a host rates the guests after
 * closing; both end on the raid list. A guest who joined through the list's members screen is back on the raid
 * list after one back from the room, and after leaving another room so joined and rating its host.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RateScreensTest : ScreenTest() {
    private val room = CreateBrideNorRequest("Pewter Gym", 45.0, 7.0, 150, null, null, 30, 5, true, false, false, true,
        null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)

    /** The raid list, the first tab, shown with nothing beneath it: the room left or closed is off the back stack. */
    private fun onTheRaidList() = run.screen is me.dravomex.raid.active.ActiveRaidsTabFragment && run.host.navController.previousBackStackEntry == null

    @Test
    fun aGuestRatesTheHost() {
        val id = run.otherTrainer("brock").requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(),
            CreateBrideNorResponse.serializer()) { room }.brideNorId!!
        run.signUp("misty")
        NetworkFactory.createTradeService().joinBrideNor(id)
        // the guest leaves the room from its menu and confirms: the host's rating opens
        run.start()
        run.navigate(R.id.to_raid_room, Bundle().apply { putInt("brideNorId", id) })
        (run.screen as me.dravomex.conversation.bridenor.BrideNorFragment).onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_leave_raid_room))
        run.idle()
        run.agree()
        assertTrue(run.await { run.screen.view?.let { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) } is RateHostBinding })
        val form = DataBindingUtil.getBinding<RateHostBinding>(run.screen.requireView())!!.hostInfo
        run.draw("rate-host")
        form.ratingBar.rating = 4f
        run.idle()
        assertTrue("the rate button is shown", form.oneButton.isShown && form.oneButton.height > 0)
        form.oneButton.performClick()
        assertTrue(run.await { server.lastRequestTo("rating/rate/$id") != null })
        // rated, the guest is back on the raid list, not in the room left
        assertTrue(run.await { onTheRaidList() })
        run.draw("rated-host")
        run.stop()
    }

    @Test
    fun aHostRatesTheGuests() {
        run.signUp("brock")
        val service = NetworkFactory.createTradeService()
        val id = service.requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(),
            CreateBrideNorResponse.serializer()) { room }.brideNorId!!
        for (guest in listOf("misty", "gary")) run.otherTrainer(guest).joinBrideNor(id)
        // the host closes the room from its menu and confirms: the rating of the guests opens
        run.start()
        run.navigate(R.id.to_raid_room, Bundle().apply { putInt("brideNorId", id) })
        val room = run.screen as me.dravomex.conversation.bridenor.BrideNorFragment
        assertTrue(run.await { room.viewModel.mutableCanClose.value == true })
        room.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_close_raid_room))
        run.idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { run.screen.view?.let { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) } is SolvaTixBinding2 })
        val screen = DataBindingUtil.getBinding<SolvaTixBinding2>(run.screen.requireView())!!
        run.draw("rate-guests")
        repeat(2) {
            val form = screen.rateUserBinding!!
            form.ratingBar.rating = 5f
            run.idle()
            val button = if (form.oneButton.isShown) form.oneButton else form.twoSidedButton
            assertTrue("a rate button is shown", button.isShown && button.height > 0)
            button.performClick()
            run.idle()
        }
        assertTrue(run.await { server.lastRequestTo("rating/rate/$id") != null })
        // both rated, the host is back on the raid list, not in the room closed
        assertTrue(run.await { onTheRaidList() })
        run.draw("rated-guests")
        run.stop()
    }

    /** The raid list's row that shows [gym]. */
    private fun rowOf(gym: String): android.view.View? {
        val tab = run.host.childFragmentManager.fragments.filterIsInstance<me.dravomex.raid.active.ActiveRaidsTabFragment>().singleOrNull()
        val list = tab?.childFragmentManager?.fragments?.filterIsInstance<me.dravomex.raid.active.ActiveRaidsFragment>()?.singleOrNull()
            ?.view?.rootView?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.isShown && it.height > 0 && gym in run.shownTexts(it) }
    }

    /** The members screen's join, once the room has loaded there, tapped: the room opens. */
    private fun joinOnTheMembersScreen(): me.dravomex.conversation.bridenor.BrideNorFragment {
        val join = { (run.screen as? me.dravomex.raid.members.BrideNorMembersFragment)?.takeIf { it.viewModel.observableResponse.value is app.resource.Resource.ResourceLoaded }
            ?.let { (DataBindingUtil.getBinding<app.databinding.BrideNorMembersBinding>(it.requireView())!!.rightButton as android.view.ViewGroup).getChildAt(0) }
            ?.takeIf { it.isShown && it.height > 0 } }
        assertTrue(run.await { join() != null })
        join()!!.performClick()
        assertTrue(run.await { (run.screen as? me.dravomex.conversation.bridenor.BrideNorFragment)?.viewModel?.observableBrideNor?.value is app.resource.Resource.ResourceLoaded })
        return run.screen as me.dravomex.conversation.bridenor.BrideNorFragment
    }

    @Test
    fun aGuestWhoJoinedFromTheMembersScreenGoesBackOrRatesTheHostToTheRaidList() {
        for ((host, gym) in listOf("brock" to "Pewter Gym", "erika" to "Celadon Gym"))
            run.otherTrainer(host).requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(),
                CreateBrideNorResponse.serializer()) { room.copy(gymName = gym) }
        run.signUp("misty")
        run.start()

        // the first room's row asks whether to join; its join button opens the members screen, whose join opens the room
        assertTrue(run.await { rowOf("Pewter Gym") != null })
        rowOf("Pewter Gym")!!.performClick()
        run.idle()
        val alert = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(alert.isShowing)
        alert.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        val first = joinOnTheMembersScreen()
        val input = DataBindingUtil.getBinding<app.databinding.BrideNorCommonBinding>(first.requireView().findViewById(R.id.raidroomPart2)!!)!!
        input.etMessage.setText("on my way")
        run.idle()
        input.ivSend.performClick()
        assertTrue(run.await { "on my way" in run.shownTexts() })
        // one back: the raid list, not the members screen (which took the guest into the room again)
        run.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(run.await { onTheRaidList() && rowOf("Celadon Gym") != null })
        run.draw("raid-list-after-back")
        assertTrue(onTheRaidList())

        // the second room the same way (the join alert shows once a day: the row goes straight to the members screen)
        rowOf("Celadon Gym")!!.performClick()
        run.idle()
        val second = joinOnTheMembersScreen()
        // the room's members item opens the members screen over the room, and back returns to the room
        shadowOf(run.activity).clickMenuItem(R.id.action_display_members)
        assertTrue(run.await { run.screen is me.dravomex.raid.members.BrideNorMembersFragment })
        run.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(run.await { run.screen === second && second.isResumed })
        // left from the menu and confirmed, the host rated: the raid list
        shadowOf(run.activity).clickMenuItem(R.id.action_leave_raid_room)
        run.idle()
        run.agree()
        assertTrue(run.await { run.screen.view?.let { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) } is RateHostBinding })
        val form = DataBindingUtil.getBinding<RateHostBinding>(run.screen.requireView())!!.hostInfo
        form.ratingBar.rating = 5f
        run.idle()
        assertTrue(form.oneButton.isShown && form.oneButton.height > 0)
        form.oneButton.performClick()
        assertTrue(run.await { onTheRaidList() && rowOf("Pewter Gym") != null })
        run.draw("raid-list-after-rating")
        assertTrue(onTheRaidList())
        run.stop()
    }
}
