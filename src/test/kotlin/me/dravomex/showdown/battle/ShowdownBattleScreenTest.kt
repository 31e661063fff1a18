package me.dravomex.showdown.battle

import alert.support.AndroidDateFormatter
import analytics.core.CompositeAnalyticsService
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.FragmentPvpShowdownBattleBinding
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.pvp.analytics.BattleEventTracker
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.single.blockingGet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.dravomex.battle.matcher.League
import me.dravomex.design.PrimaryButton
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.RxWebSocket
import me.dravomex.screen.ScreenTest
import me.dravomex.showdown.PvpShowdownClient
import me.dravomex.showdown.PvpShowdownModule
import me.dravomex.showdown.main.PvpShowdownMainFragment
import me.dravomex.showdown.model.BattleLog
import me.dravomex.showdown.model.GameState
import me.dravomex.showdown.model.PlayerGameState
import me.dravomex.showdown.model.PokemonTeamRequest
import me.dravomex.showdown.model.PvpShowdownPokemon
import me.dravomex.showdown.model.PvpShowdownTeam
import me.dravomex.showdown.model.ShowdownBattleSource
import me.dravomex.showdown.model.UserAction
import me.dravomex.showdown.model.UserActionRequest
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.drawee.drawable.FadeDrawable
import com.facebook.drawee.generic.RootDrawable
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import repository.PvpShowdownRepository

/** The PvP showdown battle from MainActivity's showdown tab, against another trainer over the backend stand-in's WebSocket. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ShowdownBattleScreenTest : ScreenTest(fresh = true) {
    /** Runs the main looper, moving its clock on (the battle's countdown and move cooldowns are timed there), until [done] holds; at most [steps] of 50 ms. */
    private fun play(steps: Int = 600, done: () -> Boolean): Boolean {
        repeat(steps) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /** The charged moves that hit Gary, as the battle server's log tells his client: (attacker, HP Gary's pokemon lost). */
    private val chargedHits = java.util.concurrent.CopyOnWriteArrayList<Pair<Int?, Int>>()
    /** Whether each of Gary's charged moves met Ash's shield. */
    private val garysMovesShielded = java.util.concurrent.CopyOnWriteArrayList<Boolean>()
    @Volatile private var garyHp = 0
    /** How many states Gary's client has read off the battle server (it sends one to both players after each action). */
    @Volatile private var garysStates = 0

    /** Another trainer with his own session, waiting in the matchmaker with his team on the battle server; he switches in his next pokemon when one faints. */
    private fun opponentWaitingInTheMatchmaker(team: List<PvpShowdownPokemon>): Pair<Int, PvpShowdownClient> {
        val service = run.otherTrainer("gary")
        val garyId = service.authManager.userId!!
        val found = PvpShowdownRepository(service).findPvpSimulatorBattle(League.Master.value, ShowdownBattleSource.FREE).blockingGet()
        val analytics = CompositeAnalyticsService(emptyList())
        val gary = PvpShowdownClient(garyId, found.battleId!!, RxWebSocket(found.webSocketInfo!!.ipAddress, found.webSocketInfo!!.port),
            BattleEventTracker(analytics, analytics), ErrorReporter(), AndroidDateFormatter(ApplicationProvider.getApplicationContext()), LogDispatcher()) {}
        gary.gameStateFlow.subscribe(onNext = { state ->
            garysStates++
            val me = (state as? GameState.Fighting)?.let { listOfNotNull(it.player1State, it.player2State) }?.firstOrNull { it.userId == garyId }
            val hp = me?.pokemonStates?.sumOf { it.currentHealth ?: 0 }
            (state as? GameState.Fighting)?.battleLogs.orEmpty().filterIsInstance<BattleLog.ChargedMove>().forEach {
                chargedHits += it.attackerUserId to (garyHp - (hp ?: 0))
                if (it.attackerUserId == garyId) garysMovesShielded += it.isShieldUsed
            }
            if (hp != null) garyHp = hp
            if (me?.state == PlayerGameState.SwitchingPokemon) {
                val next = me.pokemonStates!!.indexOfFirst { (it.currentHealth ?: 0) > 0 }
                gary.sendRequest(UserActionRequest(gary.nextRequestId(), gary.createTimeTraceRequest(), UserAction.SwitchPokemon(garyId, next)))
            }
        })
        gary.connect()
        gary.sendRequest(PokemonTeamRequest(gary.nextRequestId(), PvpShowdownTeam(garyId, team)))
        return garyId to gary
    }

    @Test
    fun theShowdownTabFindsAnOpponentAndTheTrainersFastAndChargedMovesWinTheBattleOverTheWebSocket() {
        val team = List(3) { PvpShowdownPokemon(it + 1, 0, 50.0, 15, 15, 15, 1, 2) }
        val (garyId, gary) = opponentWaitingInTheMatchmaker(team)
        val ashId = run.signUp("ash")
        val settings = PvpShowdownModule.createStorage()
        settings.isPvpShowdownOnboardingCompleted = true
        team.forEachIndexed { i, p -> settings.savePokemon(p, League.Master, i); settings.settings.putString(settings.imageKey(p.dex, p.variant, p.isShiny), "${server.baseUrl}/silhouette/${p.dex}_${p.variant}.png") }
        // the PvP matcher variant of the bottom menu, with the showdown item, set over what the app's Remote Config start
        // sets (its defaults, then the server's values)
        MPFirebaseMultiPlatformModule.remoteConfig.remoteConfig.also { run.idle() }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("pokeraid_bottom_navigation_extra_element" to "pvp_matcher_hook",
            "pvp_matcher_hook_enabled" to true, "pvp_showdown_enabled" to true))
        run.start()
        run.activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_pvp_showdown_main
        assertTrue(run.await { (run.screen as? PvpShowdownMainFragment)?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.childCount == 3 })
        val main = run.screen as PvpShowdownMainFragment
        draw(run.activity, "showdown_main_find")

        // find opponent: the payment choice, then matchmaker/find opens the battle
        // (the raids tab may have opened its own dialog at the start, such as the Vivillon introduction when Remote Config has it on)
        val before = ShadowDialog.getShownDialogs().toSet()
        main.requireView().all().filterIsInstance<PrimaryButton>().single { it.isShown }.performClick()
        assertTrue(run.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it !in before && it.isShowing } == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { shadowOf(run.activity).peekNextStartedActivityForResult() != null })
        val intent = shadowOf(run.activity).nextStartedActivityForResult.intent
        assertEquals(PvpShowdownBattleActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(PvpShowdownBattleActivity::class.java, intent).setup()
        val battle = controller.get()
        // the fast move shake repeats until the move's cooldown ends: frames run only as the test's clock moves on
        ShadowChoreographer.setPaused(true)
        val screen = battle.supportFragmentManager.findFragmentById(R.id.vg_fragment_container) as PvpShowdownBattleFragment
        assertTrue(play { screen.viewModel.battlegroundActionsEnabled.value == true })
        val area = screen.requireView().findViewById<View>(R.id.battleArea)!!
        assertTrue(area.height > 0)
        // both pokemon in battle by their catalog names (Remote Config's pokemon_definitions), and the charged move's name
        assertTrue(play { run.shownTexts(battle.window.decorView).count { it == "Bulbasaur" } == 2 })
        assertTrue("Seed Bomb" in run.shownTexts(battle.window.decorView))
        // both pokemon's images, the stand-in's silhouette placeholders (a solid grey square), loaded by Fresco and drawn
        val images = listOf(R.id.dvPokemon1, R.id.dvPokemon2).map { screen.requireView().findViewById<SimpleDraweeView>(it)!! }
        assertTrue(play { images.all { it.hierarchy.hasImage() } })
        // (an image the memory cache didn't hold yet, the main page's own load still running, fades in over 300 ms from
        // its first draw: drawn until the fade is over, as the user sees it)
        play { me.dravomex.screen.draw(battle.window.decorView); images.all { ((it.hierarchy.topLevelDrawable as RootDrawable).current as FadeDrawable).transitionState == FadeDrawable.TRANSITION_NONE } }
        val drawn = draw(battle, "showdown_battle_names")
        images.forEach { v ->
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            assertEquals(0x9E9E9E, drawn.getPixel(at[0] + v.width / 2, at[1] + v.height / 2) and 0xFFFFFF)
        }

        // fast moves until the energy allows the charged move (50 at the stand-in, Seed Bomb's energy_required): its button is
        // enabled; a tap starts it, the charge dialog takes taps, and when its time is up the move is thrown
        val chargedButton = screen.requireView().findViewById<View>(R.id.clButton)!!
        assertTrue(!chargedButton.isEnabled && chargedButton.width > 0)
        assertTrue(play {
            area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            chargedButton.isEnabled
        })
        chargedButton.performClick()
        // the charge dialog: the one holding the charge's progress bar
        val dialog = screen.requireView().all().filterIsInstance<android.widget.ProgressBar>().single().parent as View
        assertTrue(play { screen.viewModel.dialogReady.value && dialog.isShown })
        repeat(40) { dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)) }
        play(1) { true }
        draw(battle, "showdown_battle_charging")
        // charged to Nice (progress 40, stage 1): the stand-in's fast move damage 12 x (3 + 1), unshielded
        // (the dialog's 8 s run on the computation scheduler's real clock)
        assertTrue(play(2000) { chargedHits.isNotEmpty() })
        assertEquals(listOf(ashId to 12 * 4), chargedHits)
        assertTrue(play { !screen.viewModel.dialogShown.value && screen.viewModel.battlegroundActionsEnabled.value })

        // Gary's fast moves fill his energy for his charged move: Ash's shield dialog opens and its shield takes the hit
        // (he fights on with his next pokemon if Ash's moves made his first faint)
        fun garys(action: UserAction) = gary.sendRequest(UserActionRequest(gary.nextRequestId(), gary.createTimeTraceRequest(), action))
        fun garysState() = (gary.gameStateFlow.value as? GameState.Fighting)?.let { listOfNotNull(it.player1State, it.player2State) }?.firstOrNull { it.userId == garyId }?.state
        assertTrue(play {
            if (garysState() == PlayerGameState.Fighting) { garys(UserAction.FastMove(garyId)); garys(UserAction.StartChargedMove(garyId, 0)) }
            garysState() == PlayerGameState.ChargingAttack
        })
        val shield = DataBindingUtil.getBinding<FragmentPvpShowdownBattleBinding>(screen.requireView())!!.dialogBinding1
        // the dialog in and its 8 s counting down, its shield takes a tap (its buttons bind on the next frame)
        assertTrue(play { screen.viewModel.dialogReady.value && shield.root.isShown && screen.viewModel.countdownText.value != null })
        play(2) { false }
        draw(battle, "showdown_battle_shield")
        assertTrue(shield.iconView.isEnabled)
        val states = garysStates
        run.tap(shield.iconView)
        // (the battle server sends both players a state for Ash's shield)
        assertTrue(play { garysStates > states })
        garys(UserAction.FinalizeChargedMove(garyId, 0))
        assertTrue(play { garysMovesShielded.isNotEmpty() && !screen.viewModel.dialogShown.value })
        assertEquals(listOf(true), garysMovesShielded)
        // the dialog closed, the battleground takes a tap at once (the dialog's timer has stopped with it)
        val garysBefore = garyHp
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertTrue(play(20) { garyHp < garysBefore })
        // each tap on the battleground is one fast move, sent over the WebSocket, until the result is shown
        val finished = battle.getString(R.string.battleStateFinished)
        assertTrue(play {
            area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            finished in run.shownTexts(battle.window.decorView)
        })
        draw(battle, "showdown_battle_result")
        // the hidden charged move button is not drawn (a parent draws a hidden child that still holds an animation)
        assertTrue(chargedButton.visibility != View.VISIBLE && chargedButton.animation == null)
        // (Gary's client reads the result off its own WebSocket, on its own thread: it may come after Ash's screen shows it)
        play { gary.gameStateFlow.value is GameState.Finished }
        assertEquals(ashId, (gary.gameStateFlow.value as GameState.Finished).winnerId)
        // turning the phone recreates the screen: it holds one battle screen, the restored one
        val turned = controller.configurationChange(android.content.res.Configuration(battle.resources.configuration).apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE }).get()
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is PvpShowdownBattleFragment })
        run.stop()
    }

    private fun draw(activity: android.app.Activity, name: String) = me.dravomex.screen.draw(activity.window.decorView, name)
}
