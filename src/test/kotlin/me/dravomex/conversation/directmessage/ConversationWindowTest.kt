package me.dravomex.conversation.directmessage

import me.dravomex.screen.draw
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.dravomex.clan.list.UserLastMessagesFloatingWindowFragment
import me.dravomex.screen.BackendTest
import me.dravomex.screen.ScreenRun
import me.dravomex.screen.WindowRun
import me.dravomex.screen.overlapConversationInfoLoads
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ConversationResponse
import me.dravomex.network.model.SendMessageBody
import me.dravomex.network.model.SendMessageResponse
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
 * its messages from the backend and lays them out; a reply typed there reaches the other trainer. It does so
 * when the conversation's info loads again as the window first loads it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
// fresh: the app's modules keep what an earlier test loaded for the same user ids
class ConversationWindowTest : BackendTest(fresh = true) {
    private val run = WindowRun(server)

    @Test
    fun aRowOfTheLastMessagesOpensTheConversationInTheWindow() {
        // ash writes to misty from her own client; misty, signed in here, opens her last messages in the window
        val screens = ScreenRun(server)
        val ashsOwn = screens.otherTrainer("ash")
        val ash = ashsOwn.authManager.userId!!
        val misty = run.signUp("misty")
        ashsOwn.requestWithBody(HttpMethod.Post, "chat/conversation/$misty", SendMessageBody.serializer(), SendMessageResponse.serializer()) {
            SendMessageBody("see you at the gym") }
        run.start("user_last_messages")
        val messagesWindow = run.window as UserLastMessagesFloatingWindowFragment
        run.idleUntil { !messagesWindow.viewModel.lastMessages.value.isNullOrEmpty() }
        run.expand()
        // the row once laid out and shown (the list's second load, started by the replayed login state, hides it while it runs)
        run.idleUntil { messagesWindow.view.findViewById<RecyclerView>(R.id.recyclerView)!!.let { it.isShown && it.childCount > 0 } }

        val row = messagesWindow.view.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0) as ViewGroup
        val overlapped = overlapConversationInfoLoads(ash)
        row.getChildAt(0).performClick()
        run.idleUntil { run.window is ConversationFloatingWindowFragment }
        val window = run.window as ConversationFloatingWindowFragment
        assertEquals(ash, window.args.userId)
        val viewModel = window.viewModel as ConversationViewModel
        fun rows() = (0 until window.recyclerView.childCount).flatMap { screens.shownTexts(window.recyclerView.getChildAt(it)) }
        run.idleUntil { "see you at the gym" in rows() && window.recyclerView.isShown }
        assertTrue(overlapped())

        assertTrue(rows().toString(), "see you at the gym" in rows())
        assertEquals("see you at the gym", viewModel.messages.value!!.single().messageContent)
        assertTrue(window.recyclerView.isShown)
        assertTrue(window.recyclerView.getChildAt(0).height > 0)
        // misty types a reply and taps send: it shows in the window, and ash reads it in the same conversation
        val input = window.view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilConversationMessage)!!.editText!!
        input.setText("on my way")
        run.idle()
        screens.tap(window.view.findViewById(R.id.ivConversationSend)!!)
        run.idleUntil { "on my way" in rows() }
        assertTrue(rows().toString(), listOf("on my way", "see you at the gym").all { it in rows() })
        assertEquals(listOf("on my way", "see you at the gym"),
            ashsOwn.request(HttpMethod.Get, "chat/conversation/$misty", ConversationResponse.serializer(), null).messages!!.map { it.messageContent })
        draw(window.view.rootView, "conversation-window")
        // the send button shows its icon, and the input says what it is for
        assertTrue(window.view.findViewById<android.widget.ImageView>(R.id.ivConversationSend)!!.drawable != null)
        assertTrue(!window.view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilConversationMessage)!!.hint.isNullOrEmpty())
        run.stop()
    }
}
