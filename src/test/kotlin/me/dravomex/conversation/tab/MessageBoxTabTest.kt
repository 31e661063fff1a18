/*
 * Drives the app's main activity under Robolectric against the test server. In one test a
 * trainer's inbox is opened on the message box tab, a conversation is answered and then archived;
 * in the other, a row's avatar opens the chat. Users are created and logged in through the real
 * network service before the activity starts, so the screens load their data over HTTP. Every wait
 * goes through idleUntil, which runs the main looper and then sleeps briefly so that network work
 * on other threads can land. Each test ends by pausing, stopping and destroying the controller
 * that openInbox returned.
 */
package me.dravomex.conversation.tab

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import androidx.databinding.DataBindingUtil
import app.databinding.DirectMessageBindingBase
import conversation.ConversationListFragment
import me.dravomex.conversation.directmessage.ConversationFragment
import me.dravomex.conversation.directmessagelist.ArchivedConversationListFragment
import me.dravomex.screen.BackendTest
import me.dravomex.screen.allViews
import me.dravomex.screen.draw
import me.dravomex.screen.overlapConversationInfoLoads
import org.robolectric.fakes.RoboMenuItem
import me.dravomex.auth.AuthModule
import me.dravomex.conversation.ConversationModule
import me.dravomex.conversation.directmessage.SendMessageCall
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.ConversationResponse
import me.dravomex.network.model.LoginRequest
import me.dravomex.network.model.SendMessageBody
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The message box tab (the bottom navigation's navigation_message_box_tab): its conversations page is the inbox. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MessageBoxTabTest : BackendTest(fresh = true) {
    /**
     * Posts a login for the address built from the name, with the fixed password, and stores the
     * returned session's user id as the signed-in user. A response without a session throws at the
     * non-null assertion.
     */
    private fun logIn(name: String) = AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post,
        "auth/login", LoginRequest.serializer(), AuthResponse.serializer()) { LoginRequest("$name@c.e", "pw", null, "android", 1, null, null, null, null) }.session!!.userId)

    /**
     * Polls for up to 1000 rounds, each running the main looper's queued work and then sleeping 20
     * ms, so about 20 seconds of sleep in all. If the condition never holds it returns quietly,
     * and the caller's next assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Bundles what openInbox found so a test can destructure it; the controller is kept to tear
     * the activity down at the end.
     */
    private data class Inbox(val controller: ActivityController<MainActivity>, val navHost: NavHostFragment,
        val tab: MessageBoxTabFragment, val page: ConversationListFragment<*>)

    /** MainActivity opened on the message box tab, turned to its conversations page. */
    private fun openInbox(): Inbox {
        /**
         * setup() takes the activity through create, start and resume, so its navigation host
         * exists before it is looked up.
         */
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.navigation_message_box_tab)
        /**
         * The tab is read only after it has become the host's primary fragment, since the
         * navigation is not yet reflected there.
         */
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is MessageBoxTabFragment }
        val tab = navHost.childFragmentManager.primaryNavigationFragment as MessageBoxTabFragment
        /**
         * Page index 1 is the conversations page. Its fragment appears only later, hence the wait
         * that follows, and single() throws unless exactly one list fragment exists.
         */
        tab.requireView().findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        idleUntil { tab.childFragmentManager.fragments.any { it is ConversationListFragment<*> } }
        val page = tab.childFragmentManager.fragments.filterIsInstance<ConversationListFragment<*>>().single()
        return Inbox(controller, navHost, tab, page)
    }

    @Test
    fun theConversationsPageListsTheInboxsTwoConversations() {
        val ash = signUp("ash")
        val misty = signUp("misty")
        // Both messages go to ash, one sent after misty signs up and one after brock does, which
        // gives ash's inbox the two conversations counted below.
        assertTrue(SendMessageCall(ConversationModule.getConversationManager().getRepository(ash), ash, SendMessageBody("raid at noon?"))().isSuccess)
        signUp("brock")
        assertTrue(SendMessageCall(ConversationModule.getConversationManager().getRepository(ash), ash, SendMessageBody("trade later?"))().isSuccess)
        logIn("ash")
        val (controller, navHost, tab, page) = openInbox()

        idleUntil { page.adapter.itemCount == 2 }

        assertEquals(2, page.adapter.itemCount)
        assertTrue(page.recyclerView.height > 0)
        // The inbox request carries no is_archive query parameter, unlike the archive list's
        // request checked at the end.
        assertNull(server.lastRequestTo("chat")?.query?.get("is_archive"))

        // answering misty: her row opens the conversation (its info loading twice as it opens), which shows
        // her message; the typed answer is sent and shown, and misty reads it
        val overlapped = overlapConversationInfoLoads(misty)
        // Finds misty's row by the other user's id rather than assuming an order; indexOfFirst
        // gives -1 if there is none.
        val row = page.adapter.currentList.indexOfFirst { it.otherUser.id == misty }
        page.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is ConversationFragment }
        val conversation = navHost.childFragmentManager.primaryNavigationFragment as ConversationFragment
        val binding = DataBindingUtil.getBinding<DirectMessageBindingBase>(conversation.requireView())!!
        // Collects the text of message rows actually on screen. Only shown TextViews of non-zero
        // width inside shown, non-zero-height RecyclerViews count, so hidden or unlaid views
        // cannot satisfy the checks.
        fun rows() = conversation.requireView().allViews().filterIsInstance<RecyclerView>().filter { it.isShown && it.height > 0 }
            .flatMap { it.allViews() }.filter { it is TextView && it.isShown && it.width > 0 }.map { (it as TextView).text.toString() }
        idleUntil { "raid at noon?" in rows() }
        assertTrue(rows().toString(), "raid at noon?" in rows())
        binding.messageInput.setText("on my way")
        // The looper runs once between typing and clicking, so any work posted by the text change
        // runs before the send click.
        shadowOf(Looper.getMainLooper()).idle()
        binding.sendButton.performClick()
        idleUntil { "on my way" in rows() }
        assertTrue(rows().toString(), listOf("on my way", "raid at noon?").all { it in rows() })
        // the newest first: the conversation's list is reversed, its position 0 next to the input
        assertEquals("on my way", conversation.viewModel.messages.value?.first()?.messageContent)
        // The function returned by overlapConversationInfoLoads before the row was clicked is
        // evaluated only now, after the reply is shown.
        assertTrue(overlapped())
        draw(controller.get().window.decorView, "inbox-conversation")

        // archiving it closes it and leaves one conversation in the inbox; the archive lists it
        conversation.onOptionsItemSelected(RoboMenuItem(R.id.action_archive_conversation))
        // The archive item was handled by calling the menu handler directly with a Robolectric
        // menu item, with no real menu inflated; archiving is expected to close the conversation
        // and return to the tab.
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is MessageBoxTabFragment }
        // Looked up on each call rather than reusing page, so the check reads whichever list
        // fragment the tab holds after navigating back.
        val inbox = { tab.childFragmentManager.fragments.filterIsInstance<ConversationListFragment<*>>().single() }
        idleUntil { inbox().adapter.itemCount == 1 }
        assertEquals(1, inbox().adapter.itemCount)
        (navHost.childFragmentManager.primaryNavigationFragment as MessageBoxTabFragment).onOptionsItemSelected(RoboMenuItem(R.id.action_archived_conversation))
        // The safe cast keeps the wait from throwing while the archive screen has not yet become
        // the primary fragment.
        idleUntil { (navHost.childFragmentManager.primaryNavigationFragment as? ArchivedConversationListFragment)?.adapter?.itemCount == 1 }
        val archive = navHost.childFragmentManager.primaryNavigationFragment as ArchivedConversationListFragment
        assertEquals(1, archive.adapter.itemCount)
        assertEquals("true", server.lastRequestTo("chat")?.query?.get("is_archive"))
        // The activity is torn down before the signed-in user switches to misty, whose view of the
        // conversation is then read straight from the service.
        controller.pause().stop().destroy()
        // Misty receives both messages newest first, the reply ahead of the earlier message.
        logIn("misty")
        assertEquals(listOf("on my way", "raid at noon?"), NetworkFactory.createTradeService().request(HttpMethod.Get, "chat/conversation/$ash",
            ConversationResponse.serializer(), null).messages!!.map { it.messageContent })
    }

    @Test
    fun tappingAConversationsAvatarOpensTheChatWithThatUser() {
        val ash = signUp("ash")
        val misty = signUp("misty")
        assertTrue(SendMessageCall(ConversationModule.getConversationManager().getRepository(ash), ash, SendMessageBody("raid at noon?"))().isSuccess)
        logIn("ash")
        val (controller, navHost, _, page) = openInbox()
        idleUntil { page.adapter.itemCount == 1 }

        // misty's avatar in her row opens the chat with her, not a profile
        page.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivConversationAvatar)!!.performClick()
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is ConversationFragment }
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment.toString(),
            navHost.childFragmentManager.primaryNavigationFragment is ConversationFragment)
        // The chat must be opened with misty's id as its userId argument.
        assertEquals(misty, navHost.childFragmentManager.primaryNavigationFragment!!.requireArguments().getInt("userId"))
        controller.pause().stop().destroy()
    }
}
