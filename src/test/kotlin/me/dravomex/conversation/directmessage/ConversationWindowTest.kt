package me.dravomex.conversation.directmessage

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import me.dravomex.auth.AuthModule
import me.dravomex.clan.list.UserLastMessagesFloatingWindowFragment
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.network.model.SendMessageBody
import me.dravomex.network.model.SendMessageResponse
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * A tap on a row of the message box's window opens that conversation in the window, which loads
 * its messages from the backend and lays them out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ConversationWindowTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun idleUntil(done: () -> Boolean) {
        repeat(250) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
    }

    @Test
    fun aRowOfTheLastMessagesOpensTheConversationInTheWindow() {
        val service = NetworkFactory.createTradeService()
        fun join(name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("$name@kanto.example", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId
        val ash = join("ash")
        AuthModule.authManager.saveUserId(join("misty"))
        service.requestWithBody(HttpMethod.Post, "chat/conversation/$ash", SendMessageBody.serializer(), SendMessageResponse.serializer()) {
            SendMessageBody("see you at the gym")
        }

        val controller = Robolectric.buildService(FloatingWindowService::class.java,
            FloatingWindowService.createIntent(context, "user_last_messages", null, null)).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val floating = controller.get()
        val messagesWindow = floating.fragmentController.currentFragment.value as UserLastMessagesFloatingWindowFragment
        idleUntil { !messagesWindow.viewModel.lastMessages.value.isNullOrEmpty() }
        val bubble = floating.collapsedBinding.root
        val time = SystemClock.uptimeMillis()
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val row = messagesWindow.view.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0) as ViewGroup
        row.getChildAt(0).performClick()
        idleUntil { floating.fragmentController.currentFragment.value is ConversationFloatingWindowFragment }
        val window = floating.fragmentController.currentFragment.value as ConversationFloatingWindowFragment
        assertEquals(ash, window.args.userId)
        val viewModel = window.viewModel as ConversationViewModel
        idleUntil { !viewModel.messages.value.isNullOrEmpty() && window.recyclerView.childCount > 0 }

        assertEquals("see you at the gym", viewModel.messages.value!!.single().messageContent)
        assertTrue(window.recyclerView.isShown)
        assertTrue(window.recyclerView.getChildAt(0).height > 0)

        controller.destroy()
    }
}
