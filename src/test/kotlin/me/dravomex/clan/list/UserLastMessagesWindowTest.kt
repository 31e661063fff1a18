package me.dravomex.clan.list

import me.dravomex.screen.draw
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import me.dravomex.screen.WindowRun
import me.pokemate.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The message box's floating window, started by its tag, lists the user's last messages. It starts as
 * the bubble; the list is drawn once a tap expands it (a detached window view holds its bindings).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserLastMessagesWindowTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val run = WindowRun(server)

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    @Test
    fun theWindowListsTheLastMessages() {
        run.lastMessages()
        val window = run.window as UserLastMessagesFloatingWindowFragment
        val list = window.view.findViewById<RecyclerView>(R.id.recyclerView)!!
        run.idleUntil { !window.viewModel.lastMessages.value.isNullOrEmpty() }

        assertEquals(1, window.viewModel.lastMessages.value!!.size)
        assertEquals(1, list.adapter!!.itemCount)

        // a tap on the bubble expands the window, which lays the row out with real height
        run.expand()
        run.idle(100)
        assertTrue(list.isShown)
        assertTrue(list.getChildAt(0)!!.height > 0)
        draw(window.view.rootView, "h1-last-messages-window")
        run.stop()
    }
}
