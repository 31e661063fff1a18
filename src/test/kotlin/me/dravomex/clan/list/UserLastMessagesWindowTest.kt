package me.dravomex.clan.list

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.ui2.BaseFloatingStatefulDataWindow
import me.dravomex.conversation.ConversationModule
import me.dravomex.view.FloatingWindowService
import org.junit.Assert.assertSame
import androidx.recyclerview.widget.RecyclerView
import me.dravomex.conversation.tab.MessageBoxTabFragment
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.SendMessageBody
import me.dravomex.network.model.SendMessageResponse
import me.dravomex.screen.BackendTest
import me.dravomex.screen.ScreenRun
import me.dravomex.screen.WindowRun
import me.dravomex.screen.allViews
import me.dravomex.screen.draw
import network.NetworkFactory
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowSettings
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The message box's floating window, started by its tag, lists the user's last messages. It starts as
 * the bubble; the list is drawn once a tap expands it (a detached window view holds its bindings). The message box tab's
 * floating-window item starts it (user_last_messages, through the window starter).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserLastMessagesWindowTest : BackendTest(fresh = true) {
    private val run = WindowRun(server)

    @Test
    fun theWindowListsTheLastMessages() {
        run.lastMessages()
        val window = run.window as UserLastMessagesFloatingWindowFragment
        val list = window.view.findViewById<RecyclerView>(R.id.recyclerView)!!
        run.idleUntil { !window.viewModel.lastMessages.value.isNullOrEmpty() }

        assertEquals(1, window.viewModel.lastMessages.value!!.size)
        assertEquals(1, list.adapter!!.itemCount)

        // a tap on the bubble expands the window, which lays the row out with real height (once shown: the list's
        // second load, started by the replayed login state, hides it while it runs)
        run.expand()
        run.idleUntil { list.isShown && list.childCount > 0 }
        assertTrue(list.isShown)
        assertTrue(list.getChildAt(0)!!.height > 0)
        draw(window.view.rootView, "last-messages-window")
        run.stop()
    }

    @Test
    fun theMessageBoxsFloatingWindowItemOpensTheLastMessagesWindow() {
        // misty, signed in, has written to ash; she opens the message box tab, whose toolbar shows the floating-window item
        val screens = ScreenRun(server)
        val ash = screens.signUp("ash")
        screens.signUp("misty")
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "chat/conversation/$ash", SendMessageBody.serializer(),
            SendMessageResponse.serializer()) { SendMessageBody("see you at the gym") }
        screens.start().navigate(R.id.navigation_message_box_tab)
        assertTrue(screens.await { screens.screen is MessageBoxTabFragment })
        val tab = screens.screen as MessageBoxTabFragment
        assertTrue(tab.requireView().allViews().filterIsInstance<Toolbar>().single().menu.findItem(R.id.action_show_as_floating_window)!!.isVisible)

        // the item, with the overlay permission granted, starts the window service with her last messages: the row to ash
        ShadowSettings.setCanDrawOverlays(true)
        tab.onOptionsItemSelected(RoboMenuItem(R.id.action_show_as_floating_window))
        run.startStarted()
        val window = run.window as UserLastMessagesFloatingWindowFragment
        run.expand()
        val list = window.view.findViewById<RecyclerView>(R.id.recyclerView)!!
        run.idleUntil { list.childCount > 0 && "see you at the gym" in screens.shownTexts(window.view) }
        assertTrue(list.isShown && list.getChildAt(0).height > 0)
        assertTrue(listOf("ash", "see you at the gym").all { it in screens.shownTexts(window.view) })
        draw(window.view.rootView, "last-messages-window-from-tab")
        run.stop()
        screens.stop()
    }

    // The same window on the stateful-data window base with a content binding of its own type.
    private class ContentWindow(service: FloatingWindowService) :
        BaseFloatingStatefulDataWindow<UserLastMessagesViewModel, ViewDataBinding, ViewDataBinding>(service) {
        override val title = "user_last_messages"
        override val toolbarId = R.id.tbUserLastMessages
        override fun getLayoutId() = R.layout.fragment_floating_window_user_last_messages
        override fun getContentLayoutId() = R.layout.bound_recycler_view_full_divider
        override fun createViewModel() = ConversationModule.createUserLastMessagesViewModel(true)
    }

    @Test
    fun aStatefulDataWindowsContentFollowsTheService() {
        run.lastMessages()
        val window = ContentWindow(run.service).apply { onAttach(run.service) }
        assertSame(run.service, window.contentBinding.lifecycleOwner)
        run.stop()
    }
}
