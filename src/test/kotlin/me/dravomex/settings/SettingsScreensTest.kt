/*
 * Runs the settings and account screens through the shared run helper at a fixed phone size with
 * native graphics, drawing each screen under a name as a user would see it. The account and
 * privacy screens show their values, logout fails while the backend address points nowhere and
 * succeeds once it is restored, and the login screen's forgot-password dialog sends a reset. The
 * storage and wishlist rows open the own profile on the matching page. Each test signs a trainer
 * up, starts the activity, navigates by action id, waits with run.await, and stops the run itself.
 */
package me.dravomex.settings

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import me.dravomex.auth.AuthActivity
import me.dravomex.auth.AuthModule
import me.dravomex.auth.login.LoginFragment
import me.dravomex.screen.ScreenTest
import me.dravomex.settings.account.AccountSettingsFragment
import me.dravomex.settings.privacy.PrivacySettingsFragment
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.databinding.SettingsBinding3
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.PublishBody
import me.dravomex.network.model.PublishResponse
import me.dravomex.profile.UserProfileFragment
import network.NetworkFactory

/** The account screens as a user sees them at phone size: their values shown, a password reset sent, logging out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsScreensTest : ScreenTest(fresh = true) {
    @Test
    fun theAccountScreenShowsTheEmail() {
        run.signUp("ash")
        run.start()
        run.navigate(R.id.to_account_settings)
        val screen = run.screen as AccountSettingsFragment
        // The email shows among the screen's texts only after the account info has arrived, so the
        // drawing waits for it.
        assertTrue(run.await { "ash@c.e" in run.shownTexts() })
        run.draw("account")
        assertEquals("ash@c.e", screen.viewModel.emailState.value)
        run.stop()
    }

    @Test
    fun thePrivacyScreenShowsItsValuesAndSettles() {
        run.signUp("ash")
        run.start()
        run.navigate(R.id.to_privacy_settings)
        val screen = run.screen as PrivacySettingsFragment
        // contentVisible turns true once the settings have loaded; the drawing and the value
        // checks wait on it.
        assertTrue(run.await { screen.viewModel.contentVisible.value == true })
        run.draw("privacy")
        // A fresh account has both online status and last seen off.
        assertEquals(false to false, screen.viewModel.showOnlineStatus.value to screen.viewModel.showLastSeen.value)
        // a change by the user is kept, and the screen settles (no endless rebinding)
        screen.viewModel.showOnlineStatus.value = true
        // After one idle pass the value must still be the one set; a rebinding that reloaded the
        // stored false would overwrite it.
        run.idle()
        assertEquals(true, screen.viewModel.showOnlineStatus.value)
        run.stop()
    }

    @Test
    fun loggingOutFromTheSettingsEndsTheSession() {
        run.signUp("ash")
        run.start()
        run.navigate(R.id.navigation_settings)
        val screen = run.screen as SettingsFragment
        run.await { screen.viewModel.displayLogoutButton.value == true }
        // onLogoutClicked only opens the confirmation dialog; the logout itself runs from its
        // positive button.
        screen.viewModel.onLogoutClicked()
        run.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val logout = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // The button has to be visible and labelled, not merely present in the dialog.
        assertTrue("the dialog's button is shown", logout.isShown && logout.text.isNotEmpty())
        // with the backend unreachable the logout fails: the session stays and the dialog asks again
        System.setProperty("app.backend", "http://127.0.0.1:1")
        logout.performClick()
        // A new dialog showing, distinct from the first one, counts as the retry prompt.
        assertTrue(run.await { ShadowDialog.getLatestDialog().let { it !== dialog && it.isShowing } })
        assertTrue(AuthModule.authManager.isLoggedIn())
        // The retry goes to the test server again.
        System.setProperty("app.backend", server.baseUrl)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Success needs both the logout request reaching the server and the local session being
        // ended.
        assertTrue(run.await { server.lastRequestTo("auth/logout") != null && !AuthModule.authManager.isLoggedIn() })
        run.stop()
    }

    @Test
    fun forgotPasswordSendsTheReset() {
        run.otherTrainer("misty")
        run.start()
        run.navigate(R.id.to_auth, android.os.Bundle().apply { putBoolean("toLogin", true) })
        // The auth screen is a separate activity: the intent the main activity started is read
        // from its shadow and built into a real activity.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(run.activity).nextStartedActivity).setup().get()
        run.idle()
        // The login fragment is one level down, in the child fragment manager of the auth
        // activity's only fragment.
        val login = auth.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.viewModel.onResetPasswordClicked()
        run.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Depth-first search of the dialog's views for EditTexts; the first one found takes the
        // email.
        fun editTexts(view: android.view.View): List<EditText> = (view as? EditText)?.let { listOf(it) }
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { editTexts(group.getChildAt(it)) } }.orEmpty()
        editTexts(dialog.window!!.decorView).first().setText("misty@c.e")
        run.idle()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the reset request to reach the server, then checks that it carried a body.
        assertTrue(run.await { server.lastRequestTo("forget_password") != null })
        assertFalse(server.lastRequestTo("forget_password")!!.body.isEmpty())
        run.stop()
    }

    /** Opens Settings and taps the row [pick] names, shown on the screen as the user sees it. */
    private fun tapRow(name: String, pick: (SettingsBinding3) -> View) {
        // Navigates to Settings on every call, since the loop below presses back after each row.
        run.navigate(R.id.navigation_settings)
        val row = pick((run.screen as SettingsFragment).contentBinding)
        // A row with zero height has not been laid out yet, so the wait needs it shown and sized
        // before scrolling or clicking.
        assertTrue(name, run.await { row.isShown && row.height > 0 })
        // The true argument asks for an immediate scroll, so the drawing taken next shows the row
        // on screen.
        row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)
        run.idle()
        run.draw("settings-$name")
        row.performClick()
        run.idle()
    }

    @Test
    fun theStorageAndWishlistRowsOpenWhatTheyName() {
        run.signUp("ash")
        // Publishes dex 25 with the owned flag set and dex 120 without it: storage should list the
        // first and wishlist the second.
        for ((dex, owned) in listOf(25 to true, 120 to false)) NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "user/pokemon",
            PublishBody.serializer(), PublishResponse.serializer()) { PublishBody(dex, 0, 0, 20.0, 900, 1, 2, 0, false, owned, null) }
        run.start()
        // Pokemon storage and wishlist: the user's own profile, on the page the row names, listing the user's Pokemon there
        for ((name, page, dex) in listOf(Triple("storage", 0, "#25 "), Triple("wishlist", 1, "#120 "))) {
            // Page 0 taps eleventhRow, and page 1 taps twelfthRow.
            tapRow(name) { if (page == 0) it.eleventhRow.root else it.twelfthRow.root }
            val pager = (run.screen as UserProfileFragment).requireView().findViewById<ViewPager>(R.id.viewPager)!!
            // Waits for both the named page and a row reading like "#25 …"; the trailing space
            // keeps "#25" from matching "#250".
            assertTrue(name, run.await { pager.currentItem == page && run.shownTexts(pager).any { it.startsWith(dex) } })
            run.draw(name)
            // Back returns to Settings before the next row is tapped.
            run.activity.onBackPressedDispatcher.onBackPressed()
        }
        run.stop()
    }
}
