package me.dravomex.clan.list

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import me.dravomex.auth.AuthModule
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
 * The message box's floating window, started by its tag, lists the user's last messages. It starts as
 * the bubble; the list is drawn once a tap expands it (a detached window view holds its bindings).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserLastMessagesWindowTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    @Test
    fun theWindowListsTheLastMessages() {
        val service = NetworkFactory.createTradeService()
        fun join(name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("$name@kanto.example", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId
        val ash = join("ash")
        AuthModule.authManager.saveUserId(join("misty"))
        service.requestWithBody(HttpMethod.Post, "chat/conversation/$ash", SendMessageBody.serializer(), SendMessageResponse.serializer()) {
            SendMessageBody("see you at the gym")
        }

        // the intent the floating-window starter sends for the message box's window
        val controller = Robolectric.buildService(FloatingWindowService::class.java,
            FloatingWindowService.createIntent(context, "user_last_messages", null, null)).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val window = controller.get().fragmentController.currentFragment.value as UserLastMessagesFloatingWindowFragment
        val list = window.view.findViewById<RecyclerView>(R.id.recyclerView)!!
        repeat(250) { if (window.viewModel.lastMessages.value.isNullOrEmpty()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }

        assertEquals(1, window.viewModel.lastMessages.value!!.size)
        assertEquals(1, list.adapter!!.itemCount)

        // a tap on the bubble expands the window, which lays the row out with real height
        val bubble = controller.get().collapsedBinding.root
        val time = SystemClock.uptimeMillis()
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(list.isShown)
        assertTrue(list.getChildAt(0)!!.height > 0)
        controller.destroy()
    }
}
