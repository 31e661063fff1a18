package me.dravomex.conversation.directmessage

import me.dravomex.screen.draw
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.dravomex.clan.list.UserLastMessagesFloatingWindowFragment
import me.dravomex.screen.BackendTest
import me.dravomex.screen.WindowRun
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A tap on a row of the message box's window opens that conversation in the window, which loads
 * its messages from the backend and lays them out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
// fresh: the app's modules keep what an earlier test loaded for the same user ids
class ConversationWindowTest : BackendTest(fresh = true) {
    private val run = WindowRun(server)

    @Test
    fun aRowOfTheLastMessagesOpensTheConversationInTheWindow() {
        val ash = run.lastMessages()
        val messagesWindow = run.window as UserLastMessagesFloatingWindowFragment
        run.idleUntil { !messagesWindow.viewModel.lastMessages.value.isNullOrEmpty() }
        run.expand()
        // the row once laid out and shown (the list's second load, started by the replayed login state, hides it while it runs)
        run.idleUntil { messagesWindow.view.findViewById<RecyclerView>(R.id.recyclerView)!!.let { it.isShown && it.childCount > 0 } }

        val row = messagesWindow.view.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0) as ViewGroup
        row.getChildAt(0).performClick()
        run.idleUntil { run.window is ConversationFloatingWindowFragment }
        val window = run.window as ConversationFloatingWindowFragment
        assertEquals(ash, window.args.userId)
        val viewModel = window.viewModel as ConversationViewModel
        run.idleUntil { !viewModel.messages.value.isNullOrEmpty() && window.recyclerView.childCount > 0 && window.recyclerView.isShown }

        assertEquals("see you at the gym", viewModel.messages.value!!.single().messageContent)
        assertTrue(window.recyclerView.isShown)
        assertTrue(window.recyclerView.getChildAt(0).height > 0)
        draw(window.view.rootView, "h1-conversation-window")
        // the send button shows its icon, and the input says what it is for
        assertTrue(window.view.findViewById<android.widget.ImageView>(R.id.ivConversationSend)!!.drawable != null)
        assertTrue(!window.view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilConversationMessage)!!.hint.isNullOrEmpty())
        run.stop()
    }
}
