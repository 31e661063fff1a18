package me.dravomex.pokemon.floatingwindow

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import me.dravomex.auth.AuthModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.pokemon.selector.AllPokemonSelectorViewModel
import app.metadata.query.PokemonSelectorItem
import me.dravomex.raid.autojoin.AutoJoinFloatingWindowFragment
import me.dravomex.raid.autojoin.AutoJoinViewModel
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

/** The auto-join window's select-Pokémon field opens the Pokémon selector window, laid out with its list; two Pokémon picked and confirmed become its result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AllPokemonSelectorWindowTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun idleUntil(done: () -> Boolean) {
        repeat(250) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
    }

    @Test
    fun theSelectPokemonFieldOpensThePokemonSelectorWindow() {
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

        autoJoin.viewModel.onSelectPokemonFieldClicked()
        idleUntil { service.fragmentController.currentFragment.value is AllPokemonSelectorFloatingWindowFragment }
        val window = service.fragmentController.currentFragment.value as AllPokemonSelectorFloatingWindowFragment
        assertEquals(5, (window.viewModel as AllPokemonSelectorViewModel).maxSelectable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val list = window.view.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(list.height > 0)
        assertTrue(window.view.findViewById<View>(R.id.confirmButton)!!.isShown)

        // two Pokémon picked and confirmed: the window saves them as its result and the windows close
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .last { ((it as? ViewGroup)?.getChildAt(0) as? TextView)?.text == name }
        row("Magikarp").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        row("Pikachu").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(2, (window.viewModel as AllPokemonSelectorViewModel).selectedItems.value!!.size)
        window.view.findViewById<View>(R.id.confirmButton)!!.performClick()
        idleUntil { window.result == 1 }
        assertEquals(2, window.savedResult!!.getParcelableArrayList<PokemonSelectorItem>("result_raid_pokemon_list")!!.size)
        assertNull(service.fragmentController.currentFragment.value)
        controller.destroy()
    }
}
