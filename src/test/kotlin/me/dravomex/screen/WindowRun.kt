package me.dravomex.screen

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AutoJoinFragmentBinding
import app.databinding.FragmentAutoJoinAdditionalCriteriaBinding
import app.floating.FloatingWindowArgs
import me.dravomex.pokemon.floatingwindow.AllPokemonSelectorFloatingWindowFragment
import me.pokemate.R
import backend.BackendServer
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.SendMessageBody
import me.dravomex.network.model.SendMessageResponse
import me.dravomex.raid.autojoin.AutoJoinFloatingWindowFragment
import me.dravomex.raid.autojoin.AutoJoinViewModel
import me.dravomex.view.FloatingWindowService
import network.NetworkFactory
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/** Test support: the floating windows started by their tag, as the app's window starter sends them, against the backend stand-in. */
class WindowRun(val server: BackendServer) {
    lateinit var controller: ServiceController<FloatingWindowService>
    val service: FloatingWindowService get() = controller.get()
    /** The window on top. */
    val window: Any? get() = service.fragmentController.currentFragment.value

    fun signUp(name: String): Int = ScreenRun(server).signUp(name)

    fun start(tag: String, args: FloatingWindowArgs? = null, initialState: Int? = null): WindowRun =
        start(FloatingWindowService.createIntent(ApplicationProvider.getApplicationContext(), tag, args, initialState))

    /** Starts the window service with [intent], as the app's window starter sent it. */
    fun start(intent: Intent): WindowRun {
        controller = Robolectric.buildService(FloatingWindowService::class.java, intent).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** Starts the window the app asked to start: the service start with the window's starting direction (other services may start before it). */
    fun startStarted(): WindowRun {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        idleUntil { started = started ?: generateSequence { app.nextStartedService }.firstOrNull { it.hasExtra("starting_direction") }; started != null }
        return start(started ?: throw AssertionError("the app started no window"))
    }

    /** Runs the main looper for [millis] of its time. */
    fun idle(millis: Long = 0) = if (millis == 0L) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper, 50 ms of its time a step, until [done] holds (at most 1000 steps: on a loaded machine the backend answers slowly). */
    fun idleUntil(done: () -> Boolean) {
        repeat(1000) { if (!done()) { idle(50); Thread.sleep(20) } }
    }

    /** A tap on the bubble expands the window. */
    fun expand() {
        val bubble = service.collapsedBinding.root
        val time = SystemClock.uptimeMillis()
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    /** The auto-join window, expanded in its filter step, whose fields open the selector windows. */
    fun autoJoin(): AutoJoinFloatingWindowFragment {
        start("auto_join_background", AutoJoinFloatingWindowFragment.Args(false))
        val autoJoin = window as AutoJoinFloatingWindowFragment
        idleUntil { autoJoin.viewModel.stateLiveData.value == AutoJoinViewModel.State.Filter }
        expand()
        return autoJoin
    }

    /**
     * A tap on the queue window's Pokémon field opens the Pokémon selector window; each of [names] is searched for and its row
     * tapped (a species with forms reads "all variants … name"), then confirm; it returns once the selector window has closed back to the queue window.
     */
    fun pickPokemon(queue: AutoJoinFloatingWindowFragment, vararg names: String) {
        bindingIn<AutoJoinFragmentBinding>(queue.view).content.performClick()
        idleUntil { (window as? AllPokemonSelectorFloatingWindowFragment)?.view?.isShown == true }
        val selector = window as AllPokemonSelectorFloatingWindowFragment
        val list = selector.view.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .lastOrNull { row -> row.isShown && ((row as? ViewGroup)?.getChildAt(0) as? TextView)?.text?.toString()?.let { it == name || it.endsWith(" $name") } == true }
        for (name in names) {
            selector.view.findViewById<EditText>(R.id.searchInput)!!.setText(name)
            idleUntil { row(name) != null }
            row(name)!!.performClick()
            idle(100)
        }
        selector.view.findViewById<View>(R.id.confirmButton)!!.performClick()
        idleUntil { window === queue }
    }

    /** The queue window's activate button, then the criteria step's own activate button. */
    fun activate(queue: AutoJoinFloatingWindowFragment) {
        bindingIn<AutoJoinFragmentBinding>(queue.view).actionButton.performClick()
        val criteria = bindingIn<FragmentAutoJoinAdditionalCriteriaBinding>(queue.view).twoSidedButton
        idleUntil { criteria.isShown && criteria.height > 0 }
        criteria.performClick()
    }

    /** misty, signed in, has written to ash: the message box's window lists it. Gives ash's id. */
    fun lastMessages(): Int {
        val ash = signUp("ash")
        signUp("misty")
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "chat/conversation/$ash", SendMessageBody.serializer(),
            SendMessageResponse.serializer()) { SendMessageBody("see you at the gym") }
        start("user_last_messages")
        return ash
    }

    fun stop() = controller.destroy()
}

/** The binding of the first view under [root] that has a [B]. */
inline fun <reified B> bindingIn(root: View): B =
    root.allViews().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.filterIsInstance<B>().first()
