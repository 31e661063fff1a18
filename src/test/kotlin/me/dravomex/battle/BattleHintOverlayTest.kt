package me.dravomex.battle

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core2.AppState
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.scheduler.trampolineScheduler
import me.dravomex.app.App
import me.dravomex.capture.PokemonGoScreenCaptureService
import me.dravomex.design.PrimaryButton
import me.dravomex.screen.ScreenTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * With the PvP assistant started, the battle hint overlay reads the game's screen: a captured battle frame goes
 * through text recognition and the screen detector, and the overlay shows the hint for the opponent it names.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BattleHintOverlayTest : ScreenTest(fresh = true) {
    /** The frame is read inline: on the device it is read on the computation scheduler and handed to the main thread. */
    @Before fun readInline() = overrideSchedulers(main = { trampolineScheduler }, computation = { trampolineScheduler })

    @After fun stop() { overrideSchedulers(); AppState.currentApp = App.PokeRaid }

    /** A PvP battle as the phone shows it: the trainer's Pikachu top left, the opponent's Gengar top right, each with its CP. */
    private fun battleFrame(width: Int, height: Int): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { frame ->
        Canvas(frame).apply {
            drawColor(Color.WHITE)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; typeface = Typeface.DEFAULT; textSize = 64f }
            drawText("Pikachu CP 1500", 40f, 200f, paint)
            drawText("CP 1400 Gengar", width / 2f + 60f, 200f, paint)
            drawText("Attack!", width / 3f, height * 0.8f, paint)
        }
        File("/tmp/battle-frame.png").outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun View.texts(): List<String> = listOfNotNull((this as? TextView)?.takeIf { it.isShown && it.width > 0 }?.text?.toString()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())

    @Test
    fun aCapturedBattleFrameShowsTheOpponentsHintOnTheOverlay() {
        run.signUp("misty")
        AppState.currentApp = App.PokeBattle
        run.start()
        assertTrue(run.await { (run.screen as? PvpAssistantFragment)?.view?.isShown == true })
        fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())
        run.screen.requireView().all().filterIsInstance<PrimaryButton>().first { it.isShown }.performClick()

        // the overlay starts, and the system's capture dialog is asked for; the user grants it
        val app = shadowOf(run.activity.application)
        val started = mutableListOf<Intent>()
        fun started(service: Class<*>): Intent? {
            while (true) started += app.nextStartedService ?: break
            return started.firstOrNull { it.component?.className == service.name }
        }
        assertTrue(run.await { started(BattleHintFloatingWindowService::class.java) != null })
        val hintIntent = started(BattleHintFloatingWindowService::class.java)!!
        val dialog = shadowOf(run.activity).nextStartedActivityForResult!!
        shadowOf(run.activity).receiveResult(dialog.intent, Activity.RESULT_OK, Intent("screen_capture_grant"))
        assertTrue(started.toString(), run.await { started(PokemonGoScreenCaptureService::class.java) != null })
        val captureIntent = started(PokemonGoScreenCaptureService::class.java)!!

        val overlay = Robolectric.buildService(BattleHintFloatingWindowService::class.java, hintIntent).create().startCommand(0, 1).get()
        // no MediaProjection here: the service is made as started, and the frame is handed to it as its screen mirror would
        val capture = Robolectric.buildService(PokemonGoScreenCaptureService::class.java, captureIntent).create().get()
        val metrics = run.activity.resources.displayMetrics
        capture.onScreenCaptured(battleFrame(metrics.widthPixels, metrics.heightPixels))
        assertTrue(run.await { overlay.viewModel.chargedMovesSource.value != null })

        // the overlay's panel as the user sees it, at its window's width
        val panel = overlay.battleHintBinding.root
        panel.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels - (72 * metrics.density).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        panel.layout(0, 0, panel.measuredWidth, panel.measuredHeight)
        Bitmap.createBitmap(panel.width, panel.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { panel.draw(Canvas(it)) }
            .let { picture -> File("/tmp/battle-hint.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val shown = panel.texts()
        // Gengar's moves (its fast and charged moves), rated against Pikachu, and the names of the two
        assertTrue(shown.toString(), listOf("Lick", "Shadow Claw", "Shadow Ball", "Sludge Bomb").all { move -> shown.any { move in it } })
        assertTrue(shown.toString(), shown.any { "Gengar" in it && "Pikachu" in it })
        // Gengar (ghost, poison) is weak to ghost, dark, psychic and ground: their type icons are shown
        assertTrue(overlay.battleHintBinding.llWeakness.childCount > 0 && overlay.battleHintBinding.llWeakness.height > 0)
        // the panel's window stands under Pikachu's name, on the screen
        val y = (panel.layoutParams as android.view.WindowManager.LayoutParams).y
        assertTrue("$y", y in 200 until metrics.heightPixels / 2)
    }

    @Test
    fun aStoppedOverlayReadsNoMoreScreens() {
        val overlay = Robolectric.buildService(BattleHintFloatingWindowService::class.java).create().destroy().get()
        val definitions = me.dravomex.metadata.MetadataModule.pokemonDefinitions
        me.dravomex.ingame.InGameModule.pokemonGoScreenDetectionManager.screenStateSubject.onNext(
            app.screen.detector.ScreenState.PvpBattling(definitions.getDefinition(25)!!, 1500, definitions.getDefinition(94)!!, 1400, 300, 40))
        assertEquals(null, overlay.viewModel.chargedMovesSource.value)
    }
}
