/*
 * Drives the main activity's settings screens against the backend through the app's own
 * navigation. The tests cover opening the own profile from the user name, changing the email after
 * a wrong password is refused, and deleting the account after a wrong password is refused. Each
 * test signs misty up, navigates by action id, then polls the main looper with idleUntil until a
 * view model or view reaches the expected state. Server-side checks log in or read account info
 * directly, and each test tears the activity down itself.
 */
package me.dravomex.settings

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.core2.AppState
import app.databinding.AccountSettingsBinding4
import app.databinding.EditEmailBindingImpl
import me.dravomex.auth.AuthModule
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AccountInfoResponse
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.LoginRequest
import me.dravomex.screen.BackendTest
import me.dravomex.settings.account.AccountSettingsFragment
import me.dravomex.settings.account.EditEmailFragment
import me.dravomex.settings.account.edit_email.EditEmailViewModel
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import me.dravomex.app.App

/** Settings: the user name opens the own profile; the email changes (a wrong password first); the account screen deletes the account. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsScreenTest : BackendTest() {
    /**
     * Client for the requests made outside the UI: the direct logins and the account-info read go
     * through it.
     */
    private val service = NetworkFactory.createTradeService()
    /**
     * Lazy, so the activity is built only on first use, after signUp in each test has already run.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    /**
     * Also lazy: it reads the fragment manager of the activity above, so touching it builds that
     * activity.
     */
    private val host by lazy { controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }

    /**
     * Polls up to 500 times, draining the main looper and then sleeping 20 ms, so answers arriving
     * on other threads have time to land. It returns false after about 10 s of sleeping without
     * done holding, and callers assert on that where the wait matters.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private inline fun <reified T : Fragment> open(action: Int, args: Bundle? = null): T {
        host.navController.navigate(action, args)
        // The wait ends once the primary fragment is a resumed T. If it never gets there, the cast
        // on the next line throws.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is T && host.childFragmentManager.primaryNavigationFragment!!.isResumed }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    // The delete dialog: the one listing the server's reasons (other screens may show dialogs of their own).
    private fun latestDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.listView?.adapter?.count == 3 }

    /**
     * Logs misty in directly with the given password, showing which password the server accepts at
     * each step.
     */
    private fun login(password: String) = service.requestWithBody(HttpMethod.Post, "auth/login", LoginRequest.serializer(), AuthResponse.serializer()) {
        LoginRequest("misty@c.e", password, null, "android", 1, null, null, null, null)
    }

    @Test
    fun theUserNameOpensTheOwnProfile() {
        signUp("misty")
        val settings = open<SettingsFragment>(R.id.navigation_settings)
        assertTrue(idleUntil { settings.viewModel.isLoggedIn.value == true })
        settings.contentBinding.contentLayout.performClick()
        // The destination depends on AppState.currentApp: PriveZo opens the user-profile
        // destination, and any other app opens the profile destination.
        val expected = if (AppState.currentApp == App.PriveZo) R.id.navigation_user_profile else R.id.navigation_profile
        assertTrue(idleUntil { host.navController.currentDestination?.id == expected })
        controller.pause().stop().destroy()
    }

    @Test
    fun aWrongPasswordIsShownThenTheEmailChanges() {
        signUp("misty")
        val screen = open<EditEmailFragment>(R.id.to_edit_email, Bundle().apply { putString("email", "misty@c.e") })
        val binding = androidx.databinding.DataBindingUtil.getBinding<EditEmailBindingImpl>(screen.requireView())!!
        val model = screen.viewModel as EditEmailViewModel
        binding.emailInput.setText("misty@cerulean.example")
        binding.passwordInput.setText("nope")
        // Saving is enabled only after both inputs have changed, so the click waits for it.
        idleUntil { model.enableSaveButton.value == true }
        binding.saveButton.performClick()
        // The wrong password comes back on the password field; the email field stays without an
        // error.
        assertTrue(idleUntil { model.passwordError.value != null })
        assertNull(model.emailError.value)

        binding.passwordInput.setText("pw")
        idleUntil { model.enableSaveButton.value == true }
        binding.saveButton.performClick()
        // Success shows as the edit screen no longer being the primary fragment; the server is
        // then asked for the stored email.
        assertTrue(idleUntil { host.childFragmentManager.primaryNavigationFragment !is EditEmailFragment })
        assertEquals("misty@cerulean.example", service.request(HttpMethod.Get, "user/account_info", AccountInfoResponse.serializer(), null).accountInfo.email)
        controller.pause().stop().destroy()
    }

    @Test
    fun theAccountScreenDeletesTheAccountAfterAWrongPassword() {
        signUp("misty")
        val screen = open<AccountSettingsFragment>(R.id.to_account_settings)
        val content = screen.contentBinding as AccountSettingsBinding4
        // The delete button becomes visible only once the screen has loaded, so the click waits
        // for it.
        assertTrue(idleUntil { content.deleteAccountButton.visibility == android.view.View.VISIBLE })

        content.deleteAccountButton.performClick()
        // latestDialog keeps only the dialog with three list rows, so this wait also covers the
        // reasons being listed.
        assertTrue(idleUntil { latestDialog()?.isShowing == true && latestDialog()!!.listView != null })
        val dialog = latestDialog()!!
        val list: ListView = dialog.listView
        // Picks the reason at position 1; the assertion at the end shows the request carrying
        // reason_id 2 for it.
        list.performItemClick(list, 1, list.getItemIdAtPosition(1))
        // Walks the dialog's views level by level: each step lists the children of the previous
        // level, and the walk stops at an empty level. The first EditText in that breadth-first
        // order is the password field.
        val password = generateSequence(listOf(dialog.window!!.decorView)) { level ->
            level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<EditText>().first()
        password.setText("nope")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { password.error != null })
        // After the refused password the account still exists, so a direct login with the right
        // one succeeds.
        assertTrue(login("pw").isSuccess)

        password.setText("pw")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the answer's cookie ends the session on the io thread; the dialog closes when the answer reaches the main thread
        assertTrue(idleUntil { !dialog.isShowing })
        assertFalse(AuthModule.authManager.isLoggedIn())
        // The same login now fails, because the account is gone.
        assertFalse(login("pw").isSuccess)
        // The delete request's JSON body names the reason picked at position 1.
        assertTrue(server.lastRequestTo("user/delete_account")!!.body.contains("\"reason_id\":2"))
        controller.pause().stop().destroy()
    }
}
