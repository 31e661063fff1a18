/*
 * Drives the app through Robolectric with the ScreenTest runner. Each test signs a user up, starts
 * the host and navigates to a destination, then polls the main looper until the screen shows what
 * the backend returned. The coin screen is reached both by its nav action and through the settings
 * row. At a phone-size configuration, the drawn coin list and the share screen it leads to are
 * checked for layout, and each test ends with run.stop().
 */
package me.dravomex.coin

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import org.junit.Assert.assertEquals
import android.view.View
import me.dravomex.settings.SettingsFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.core.content.ContextCompat
import me.dravomex.coin.social.TwitterShareFragment
import org.junit.Assert.assertTrue

/** The coin screen, opened from the launcher activity by its nav action, shows the balance the server gives. */
@RunWith(RobolectricTestRunner::class)
class UserCoinScreenTest : ScreenTest() {
    /**
     * Application context, used to build the expected strings the same way the screens format
     * them.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theCoinScreenShowsTheBalance() {
        signUp("gary")
        run.start()
        run.navigate(R.id.to_coin)
        val screen = run.host.childFragmentManager.primaryNavigationFragment as UserCoinFragment
        val expected = context.getString(R.string.coinBalance, "0")
        // Polls up to 1000 times, and each miss sleeps 20 ms and drains the main looper, so the
        // balance load gets about 20 s; once the text matches, the remaining passes do nothing.
        repeat(1000) { if (screen.contentBinding.balanceText.text.toString() != expected) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(expected, screen.contentBinding.balanceText.text.toString())
        run.stop()
    }

    // With the server-side config the settings list the Coins item, which opens the coin screen.
    @Test
    fun settingsOfferTheCoinsItem() {
        signUp("iris")
        run.start()
        run.navigate(R.id.navigation_settings)
        val host = run.host
        val coins = (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).contentBinding.twentiethRow.root
        // Waits up to about 20 s (1000 passes of 20 ms) for the row to turn visible before it is
        // clicked.
        repeat(1000) { if (coins.visibility != View.VISIBLE) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(View.VISIBLE, coins.visibility)
        coins.performClick()
        // Drains the posted navigation so that the primary navigation fragment is already the new
        // destination when it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UserCoinFragment::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
        run.stop()
    }

    // At phone size the rows stand apart (the list's divider, drawn under each row without offsets, stays in the next
    // row's top padding, off its texts), and the Twitter row's button opens the share screen with its content below the toolbar.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theCoinRowsStandApartAndTheTwitterRowOpensTheShareScreen() {
        run.signUp("brock")
        run.start()
        run.navigate(R.id.to_coin)
        val list = (run.screen as UserCoinFragment).contentBinding.recyclerView
        // Three rows are expected, the same count as the fixed items the coin model offers when no
        // package can be bought.
        assertTrue(run.await { list.childCount == 3 })
        run.draw("coin")
        val divider = ContextCompat.getDrawable(context, R.drawable.layer_list_divider_list_item)!!.intrinsicHeight
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // For each neighbouring pair of rows, the smallest child top inside the lower row is where
        // its content starts, below its top padding.
        rows.zipWithNext { above, below ->
            val content = (0 until (below as android.view.ViewGroup).childCount).minOf { below.getChildAt(it).top }
            // Worked case: upper bottom 300, divider 3 px, lower top 300, first child top 12 gives
            // 303 <= 312, so the divider ends inside the padding.
            assertTrue("divider under a row covers the next row's content", above.bottom + divider <= below.top + content)
        }
        // single demands exactly one row whose shown texts include that title; no match, or more
        // than one, fails the test.
        val twitter = rows.single { row -> run.shownTexts(row).contains(context.getString(R.string.facebookShareTitle)) }
        twitter.findViewById<View>(R.id.itemCoinPackageR1v3)!!.performClick()
        assertTrue(run.await { run.screen is TwitterShareFragment })
        val share = run.screen as TwitterShareFragment
        assertTrue(run.await { share.contentBinding.description.text.isNotEmpty() })
        run.draw("twitter-share")
        val content = share.contentBinding.root
        assertTrue(content.isShown && content.height > 0 && share.contentBinding.primaryButton.height > 0)
        val toolbar = share.requireView().findViewById<View>(R.id.toolbar)!!
        // getLocationInWindow fills [x, y], and only the y values at index 1 are compared.
        val (contentAt, toolbarAt) = IntArray(2).also { content.getLocationInWindow(it) } to IntArray(2).also { toolbar.getLocationInWindow(it) }
        assertTrue(contentAt[1] >= toolbarAt[1] + toolbar.height)
        assertTrue(share.contentBinding.description.text.toString() in run.shownTexts())
        run.stop()
    }
}
