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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Rating after a raid as a user runs it at phone size: a guest rates the host after leaving, a host rates the guests after closing; both end on the raid list. */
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
        run.draw("i17-rate-host")
        form.ratingBar.rating = 4f
        run.idle()
        assertTrue("the rate button is shown", form.oneButton.isShown && form.oneButton.height > 0)
        form.oneButton.performClick()
        assertTrue(run.await { server.lastRequestTo("rating/rate/$id") != null })
        // rated, the guest is back on the raid list, not in the room left
        assertTrue(run.await { onTheRaidList() })
        run.draw("h5-rated-host")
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
        run.draw("i17-rate-guests")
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
        run.draw("h5-rated-guests")
        run.stop()
    }
}
