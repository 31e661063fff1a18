/*
 * Drives the running app through two trainers' accounts: it opens misty's profile, sends a report
 * with the first reason, then blocks misty through the menu's confirmation dialog. Each step waits
 * on run.await for its screen or text, and the block is checked against the server's list of
 * blocked users rather than against the screen.
 */
package me.dravomex.profile

import android.content.DialogInterface
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import app.databinding.UserReportBinding
import app.ui.ToProfileDirections
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BlockedUsersResponse
import me.dravomex.profile.report.UserReportFragment
import me.dravomex.profile.trainer.ProfileFragment
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** From another trainer's profile a trainer reports them (the report screen) and blocks them (the menu's confirmation). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileReportBlockScreenTest : ScreenTest() {
    @Test
    fun anotherTrainerIsReportedThenBlocked() {
        // misty's id is kept because it is both the profile's navigation argument and the only id
        // the blocked list may hold at the end.
        val misty = run.signUp("misty")
        run.signUp("ash")
        run.start()
        run.navigate(R.id.to_profile, ToProfileDirections(misty).arguments)
        val profile = run.screen as ProfileFragment
        assertTrue(run.await { run.shownTexts().any { it.contains("misty") } })

        // Handing a RoboMenuItem straight to onOptionsItemSelected stands in for tapping the menu
        // entry, without opening the options menu.
        profile.onOptionsItemSelected(RoboMenuItem(R.id.action_report))
        assertTrue(run.await { run.screen is UserReportFragment })
        val report = DataBindingUtil.getBinding<UserReportBinding>(run.screen.requireView())!!
        (report.reasonGroup.getChildAt(0) as RadioButton).performClick()
        run.draw("report")
        report.submitButton.performClick()
        // the report is sent and the screen closes, back on the profile
        assertTrue(run.await { run.screen is ProfileFragment })

        (run.screen as ProfileFragment).onOptionsItemSelected(RoboMenuItem(R.id.action_block))
        run.idle()
        // The idle just before lets the confirmation dialog show, so getLatestAlertDialog returns
        // it; its positive button confirms the block.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var blocked: List<Int>? = null
        assertTrue(run.await {
            // A null blockedUsers maps to null, which never equals the list, so polling goes on
            // until the server lists exactly misty.
            blocked = NetworkFactory.createTradeService().request(HttpMethod.Get, "user/block", BlockedUsersResponse.serializer(), null).blockedUsers?.map { it.id }
            blocked == listOf(misty)
        })
        assertEquals(listOf(misty), blocked)
        run.stop()
    }
}
