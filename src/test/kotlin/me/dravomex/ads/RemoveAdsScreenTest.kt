/*
 * Drives the real MainActivity under Robolectric at phone size. It registers a user, opens
 * Settings, taps the remove-ads row and buys the second package. It then confirms the dialog and
 * checks that the refusal dialog is shown with its title. Because screens load asynchronously,
 * each wait runs up to 1000 rounds of checking, sleeping 20 ms and idling the main looper, about
 * 20 seconds at most. The test also checks that the purchase request named "month".
 */
package me.dravomex.ads

import me.dravomex.screen.BackendTest
import me.dravomex.screen.draw
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdRemovalPackageItemBindingBase
import me.dravomex.auth.AuthModule
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The remove-ads screen, opened from Settings, says so when the stand-in refuses a purchase without the coins (phone size). */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RemoveAdsScreenTest : BackendTest() {
    /**
     * Runs every task queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun buyingThirtyDaysWithoutTheCoinsShowsTheRefusal() {
        // The user id is saved before the activity is built, with no profile code and zero values
        // in the numeric fields.
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("erika@c.e", "pw", "erika", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId)
        // setup() takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.navigation_settings)
        idle()
        val settings = host.childFragmentManager.primaryNavigationFragment as me.dravomex.settings.SettingsFragment
        val removeAds = settings.contentBinding.seventeenthRow.root
        // The loop always runs 1000 times but sleeps and idles only while the row is hidden; once
        // it shows, the remaining rounds do nothing.
        repeat(1000) { if (!removeAds.isShown) { Thread.sleep(20); idle() } }
        removeAds.performClick()
        idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as RemoveAdsFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvRemoveAdItems)!!
        // Waits for at least two items, because position 1 is used below.
        repeat(1000) { if ((list.adapter?.itemCount ?: 0) < 2) { Thread.sleep(20); idle() } }
        // An unspecified measure and a 1080×4000 layout make the list create its rows, so position
        // 1 has a view holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000); idle()

        // the 30-day package (the second) is bought; the subscription offer, if any, goes on to the confirmation
        DataBindingUtil.getBinding<AdRemovalPackageItemBindingBase>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!
            .secondaryButton.performClick()
        idle()
        // The confirmation must be an AlertDialog with a positive button; otherwise the test fails
        // with the dialog in the message.
        var dialog = ShadowDialog.getLatestDialog()
        if (dialog !is AlertDialog || dialog.getButton(DialogInterface.BUTTON_POSITIVE) == null) error("no dialog: $dialog")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until a different AlertDialog becomes the latest dialog, which is the answer to
        // the confirmed purchase.
        repeat(1000) { if (ShadowDialog.getLatestDialog() === dialog || ShadowDialog.getLatestDialog() !is AlertDialog) { Thread.sleep(20); idle() } }

        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The title is read from appcompat's alertTitle view and compared with the
        // not-enough-money string.
        assertEquals(screen.getString(R.string.ADS_PACKAGE_NOT_ENOUGH_MONEI_TITLE), dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString())
        val shown = dialog.window!!.decorView
        draw(shown, "remove-ads-refused")
        // The dialog must be showing and its decor view laid out with a nonzero height.
        assertEquals(true, dialog.isShowing && shown.height > 0)
        // Takes the first "name" value from the last body the server received for ads_free;
        // "month" shows that the second package was sent.
        assertEquals("month", server.lastRequestTo("ads_free")?.body?.let { Regex("\"name\":\"(\\w+)\"").find(it)?.groupValues?.get(1) })
        // Takes the activity through the rest of its lifecycle.
        controller.pause().stop().destroy()
    }
}
