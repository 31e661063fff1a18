/*
 * Two Robolectric tests drive the app's Community tab against a test backend, whose `server`
 * records the requests the app sends. Each test first sets up trainers and friend requests through
 * direct backend calls. It then logs in as ash and saves ash's id, and only after that starts the
 * UI, so the screens load data that is already there. The first test launches MainActivity itself
 * and polls with `idle()` until the friendship page's backend call and the requests count appear.
 * The second test drives the UI through `ScreenRun` taps and awaits. It draws screenshots,
 * compares pixels in them, and checks that declining one request and accepting two updates the
 * rows, the toasts, the requests label and the friends list.
 */
package me.dravomex.friendship.community

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.badoo.reaktive.single.blockingGet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import me.dravomex.auth.AuthModule
import me.dravomex.friendship.FriendshipModule
import me.dravomex.friendship.friendslist.YourFriendsFragment
import me.dravomex.friendship.tab.FriendshipTabFragment
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.LoginRequest
import me.dravomex.network.model.RegisterRequest
import me.dravomex.screen.BackendTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.FriendshipRequestItemBindingImpl
import me.dravomex.friendship.request.FriendshipRequestsFragment
import me.dravomex.screen.ScreenRun
import me.dravomex.screen.allViews
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The bottom navigation's Community tab opens its pager (promoted users, clans, friendship); the friendship page's
 * friends list asks the backend for the signed-in trainer's friends, and its requests page's label counts the requests
 * received.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityTabTest : BackendTest() {
    /**
     * Trade service for direct backend calls made outside the UI: registering, logging in and
     * setting up test data.
     */
    private val service = NetworkFactory.createTradeService()

    /**
     * Runs every task queued on Robolectric's paused main looper, so posted UI work and delivered
     * results take effect before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun register(name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(),
        AuthResponse.serializer()) { RegisterRequest("$name@c.e", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null) }.session!!.userId

    @Test
    fun theCommunityTabShowsItsPagesAndTheFriendsPageAsksForFriends() {
        // ash's id is used twice: as the target of the friend request and as the id saved as the
        // app's signed-in user.
        val ash = register("ash")
        register("misty")
        // misty was registered last, and the test expects this request to reach ash as misty's.
        // `blockingGet` waits for it to finish before the login switches to ash.
        FriendshipModule.friendshipManager.repository.sendFriendshipRequest(ash).blockingGet()
        // The login response is discarded; the call is made for its effect on the service's
        // session.
        service.requestWithBody(HttpMethod.Post, "auth/login", LoginRequest.serializer(), AuthResponse.serializer()) {
            LoginRequest("ash@c.e", "pw", null, "android", 1, null, null, null, null)
        }
        // Saved before the activity is built, so the app treats ash as signed in from its first
        // screen.
        AuthModule.authManager.saveUserId(ash)
        // `setup()` moves the activity through create, start and resume, so it is visible when the
        // test continues.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_community
        idle()
        // `single()` fails if the activity holds more than one top-level fragment; the primary
        // navigation fragment of its child manager is the destination currently shown.
        val tab = activity.supportFragmentManager.fragments.single().childFragmentManager.primaryNavigationFragment
        assertTrue(tab is CommunityTabFragment)
        val pager = tab!!.requireView().findViewById<ViewPager>(R.id.view_pager)!!
        // Reads each page title from the adapter by index, so the list below checks both the count
        // of pages and their order.
        val titles = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
        assertEquals(listOf(R.string.promotedUsersTitle, R.string.clanListTitle, R.string.friendshipTitle).map(activity::getString), titles)

        // Index 2 is the third title, the friendship page.
        pager.currentItem = 2
        idle()
        val friendship = tab.childFragmentManager.fragments.filterIsInstance<FriendshipTabFragment>().single()
        assertTrue(friendship.childFragmentManager.fragments.any { it is YourFriendsFragment })
        // Polls at most 1000 times with 20 ms sleeps, about 20 s in all; after the request shows
        // up, the remaining iterations do nothing. The sleep gives background network threads time
        // to answer, and `idle()` delivers their results.
        repeat(1000) { if (server.lastRequestTo("friendship") == null) { Thread.sleep(20); idle() } }
        assertNotNull(server.lastRequestTo("friendship"))
        // The requests page's label carries the count of received requests once they have loaded.
        val label = { friendship.requireView().findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)?.text.toString() }
        repeat(1000) { if (!label().endsWith("(1)")) { Thread.sleep(20); idle() } }
        // The count is appended with no space: the label string followed by "(1)".
        assertEquals(activity.getString(R.string.friendshipRequests) + "(1)", label())
        // Ends the activity's lifecycle so it is not left running into later tests.
        controller.pause().stop().destroy()
    }

    /**
     * Each received request's row shows its decline and accept icons (each button's background is seen around its icon);
     * declining one request by its decline icon removes its row; accepting two with their accept icons: each is answered
     * on the main thread, so no error is shown; the requests page's label drops to no count (the decline reached the
     * backend) and the friends page lists both trainers. The pages never cover the inner tab bar, with or without rows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun acceptingTwoRequestsListsBothTrainersAsFriends() {
        val ash = register("ash")
        // Each trainer sends its request to ash right after registering, so ash receives three
        // requests; the label awaited below therefore ends in "(3)".
        for (name in listOf("misty", "brock", "gary")) {
            register(name)
            FriendshipModule.friendshipManager.repository.sendFriendshipRequest(ash).blockingGet()
        }
        service.requestWithBody(HttpMethod.Post, "auth/login", LoginRequest.serializer(), AuthResponse.serializer()) {
            LoginRequest("ash@c.e", "pw", null, "android", 1, null, null, null, null)
        }
        AuthModule.authManager.saveUserId(ash)
        val run = ScreenRun(server).start()
        // Taps the menu item's own view, rather than setting `selectedItemId` as the first test
        // does, so the tap goes through the bottom bar's click handling.
        run.activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.findViewById<View>(R.id.navigation_community)!!.performClick()
        assertTrue(run.await { run.screen is CommunityTabFragment })
        val community = run.screen as CommunityTabFragment
        // Tab 2 of the community pager is the friendship page.
        community.requireView().findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.view.performClick()
        // Waits until the friendship fragment is resumed, since its view and child pages are
        // looked up right after.
        assertTrue(run.await { community.childFragmentManager.fragments.any { it is FriendshipTabFragment && it.isResumed } })
        val friendship = community.childFragmentManager.fragments.filterIsInstance<FriendshipTabFragment>().single()
        val tabs = friendship.requireView().findViewById<TabLayout>(R.id.tabs)!!
        val pager = friendship.requireView().findViewById<ViewPager>(R.id.view_pager)!!
        // Gives the view's y position in the window, element 1 of the location pair.
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        // Every named screenshot also checks that the tab bar's bottom edge (top + height) is at
        // or above the pager's top, so no page covers the bar.
        fun draw(name: String) = run.draw(name).also { assertTrue(top(tabs) + tabs.height <= top(pager)) }
        assertTrue(run.await { tabs.getTabAt(1)?.text.toString().endsWith("(3)") })
        draw("friends-empty")
        tabs.getTabAt(1)!!.view.performClick()
        assertTrue(run.await { friendship.childFragmentManager.fragments.any { it is FriendshipRequestsFragment && it.isResumed } })
        val requests = friendship.childFragmentManager.fragments.filterIsInstance<FriendshipRequestsFragment>().single().requireView()
        // Finds the first visible view bound as a request row whose shown texts include `name`. It
        // returns null once that row is gone, which the awaits after each decline and accept rely
        // on.
        fun row(name: String) = requests.allViews().firstOrNull { v -> v.isShown && DataBindingUtil.getBinding<ViewDataBinding>(v) is FriendshipRequestItemBindingImpl && name in run.shownTexts(v) }
        assertTrue(run.await { listOf("misty", "brock", "gary").all { row(it) != null } })
        // The bitmap is kept so pixels can be sampled from it below.
        val shot = draw("friend-requests")
        // a row's avatar: its fill above the initial differs from the row behind the avatar's corner
        val avatar = (DataBindingUtil.getBinding<ViewDataBinding>(row("misty")!!) as FriendshipRequestItemBindingImpl).primaryIcon
        // The destructuring reads elements 0 and 1 of the IntArray, the avatar's x and y in the
        // window.
        val (ax, ay) = IntArray(2).also(avatar::getLocationInWindow)
        // Compares the pixel one step in from the avatar's top-left corner with one at its
        // horizontal centre, a sixth of its height down.
        assertNotEquals(shot.getPixel(ax + 1, ay + 1), shot.getPixel(ax + avatar.width / 2, ay + avatar.height / 6))
        // the accept and decline icons (an IconButton takes taps on its icon view)
        fun icons(name: String) = (DataBindingUtil.getBinding<ViewDataBinding>(row(name)!!) as FriendshipRequestItemBindingImpl)
            .let { listOf(it.primaryButton, it.secondaryButton) }.map { it.findViewById<View>(R.id.ivAction)!! }
        for (icon in icons("misty")) {
            val (x, y) = IntArray(2).also(icon::getLocationInWindow)
            assertTrue(icon.isShown && icon.height > 0)
            // A pixel 4 px in from the icon's corner must differ from the one at its centre.
            assertNotEquals(shot.getPixel(x + 4, y + 4), shot.getPixel(x + icon.width / 2, y + icon.height / 2))
        }
        // Declines gary's request with his secondary icon.
        icons("gary")[1].performClick()
        assertTrue(run.await { row("gary") == null })
        assertTrue(ShadowToast.showedToast(run.activity.getString(R.string.denySuccessFormat, "gary")))

        // Accepts one request at a time and waits for each row to disappear before tapping the
        // next, so the second tap finds its row where it is expected.
        for (name in listOf("misty", "brock")) {
            icons(name)[0].performClick()
            assertTrue(run.await { row(name) == null })
        }
        // `showedToast` checks every toast shown during the test, so this fails if the error
        // appeared after either accept.
        assertFalse(ShadowToast.showedToast(run.activity.getString(R.string.acceptGenericError)))
        assertTrue(ShadowToast.showedToast(run.activity.getString(R.string.acceptSuccessFormat, "brock")))
        // Once all three requests are answered, the label drops back to the bare string with no
        // count.
        assertTrue(run.await { tabs.getTabAt(1)?.text.toString() == run.activity.getString(R.string.friendshipRequests) })
        draw("friend-requests-empty")

        tabs.getTabAt(0)!!.view.performClick()
        // A lambda, so the fragment is looked up afresh on each poll after the tab switch.
        val friends = { friendship.childFragmentManager.fragments.filterIsInstance<YourFriendsFragment>().single().requireView() }
        assertTrue(run.await { listOf("misty", "brock").all { it in run.shownTexts(friends()) } })
        draw("friends")
        run.stop()
    }
}
