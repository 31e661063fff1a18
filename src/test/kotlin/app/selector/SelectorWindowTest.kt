package app.selector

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
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.autojoin.AutoJoinFloatingWindowFragment
import me.dravomex.raid.autojoin.AutoJoinViewModel
import me.dravomex.raid.autojoin.GymTeamFieldClick
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The auto-join window's gym team field opens the options in the selector window; picking one saves it, hands it to the auto-join window and closes the windows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SelectorWindowTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun idleUntil(done: () -> Boolean) {
        repeat(250) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
    }

    @Test
    fun theGymTeamFieldOpensItsOptionsInTheSelectorWindow() {
        val register = RegisterRequest("misty@c.e", "pw", "misty", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        val controller = Robolectric.buildService(FloatingWindowService::class.java, FloatingWindowService.createIntent(context,
            "auto_join_background", AutoJoinFloatingWindowFragment.Args(false), null)).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val service = controller.get()
        val autoJoin = service.fragmentController.currentFragment.value as AutoJoinFloatingWindowFragment
        idleUntil { autoJoin.viewModel.stateLiveData.value == AutoJoinViewModel.State.Filter }
        val bubble = service.collapsedBinding.root
        val time = SystemClock.uptimeMillis()
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))

        GymTeamFieldClick(autoJoin.viewModel.additionalCriteriaViewModel).invoke(autoJoin)
        idleUntil { service.fragmentController.currentFragment.value is SelectorFloatingWindowFragment }
        val window = service.fragmentController.currentFragment.value as SelectorFloatingWindowFragment
        val list = window.view.findViewById<RecyclerView>(R.id.recyclerView)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // any team and the three teams, laid out
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(list.isShown)
        assertTrue(list.getChildAt(3)!!.height > 0)

        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, window.result)
        assertTrue(window.savedResult!!.containsKey("selector"))
        assertNull(service.fragmentController.currentFragment.value)
        // the pick was handed down to the auto-join window, which keeps it as the selected team
        assertEquals(GymTeam.values()[0], autoJoin.viewModel.additionalCriteriaViewModel.selectedGymTeam.value)
        controller.destroy()
    }
}
