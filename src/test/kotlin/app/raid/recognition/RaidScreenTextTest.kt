/*
 * Feeds hand-built OCR results for a 1000×2000 screen to RecognitionResultProcessor and compares
 * the whole Success it returns. The processor reads pokemon definitions and raid settings from
 * remote config defaults, which are set before each one is built. Its bitmap helper answers only
 * width and height.
 */
package app.raid.recognition

import alert.support.BitmapProcessor2
import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.store.SharedPreferencesStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.metadata.MetadataConfig
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.raid.RaidConfig
import me.dravomex.recognition.DefaultOcrBlock
import me.dravomex.recognition.DefaultOcrFrame
import me.dravomex.recognition.DefaultOcrLine
import me.dravomex.recognition.DefaultOcrResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reading a raid screen's text: the boss name in the upper half, the timer as minutes, the gym name
 * as the topmost longer text above both; a label split into neighbouring words on one row is merged and dropped.
 */
@RunWith(RobolectricTestRunner::class)
class RaidScreenTextTest {
    /**
     * A blank bitmap: only its size is used.
     */
    private val image = Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888)

    private fun processor(): RecognitionResultProcessor {
        // Set before MPFirebaseRemoteConfig and the definitions are built, so they read a 0.8
        // match threshold and one pokemon, dex 150, with an English and a German name.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            "raid_recognition_dex_threshold" to 0.8,
            "pokemon_definitions" to """[{"dex":150,"name":{"en":"Mewtwo","de":"Mewtu"}}]""",
        ))
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE)
        val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), SharedPreferencesStore(prefs))
        // Every other BitmapProcessor2 call throws, so a passing test shows the processor needed
        // only the image size.
        val bitmaps = object : BitmapProcessor2 by proxy() {
            override fun getWidth(image: Bitmap) = image.width
            override fun getHeight(image: Bitmap) = image.height
        }
        return RecognitionResultProcessor(
            PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter()),
            LogDispatcher(), RaidConfig(remoteConfig, ErrorReporter()), bitmaps,
        )
    }

    private fun proxy(): BitmapProcessor2 = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(BitmapProcessor2::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as BitmapProcessor2

    /**
     * Every line is 40 pixels high and has no elements.
     */
    private fun line(text: String, left: Int, top: Int, width: Int) =
        DefaultOcrLine(DefaultOcrFrame(left, top, width, 40), emptyList(), text)

    private fun screen(vararg lines: DefaultOcrLine) =
        DefaultOcrResult(DefaultOcrFrame(0, 0, 1000, 2000), listOf(DefaultOcrBlock(DefaultOcrFrame(0, 0, 1000, 2000), lines.toList(), "")))

    @Test
    fun aRaidScreenGivesBossTimerAndGymName() {
        // The timer text has a letter O among its digits and is still expected to give 44 minutes.
        val timer = line("0:44:1O", 400, 1500, 120)
        val result = processor().process(image, screen(
            timer,
            line("GYM", 250, 202, 60),
            line("Mewtu", 100, 1100, 200),
            line("Mewtwo", 100, 700, 200),
            line("Central Park", 100, 300, 240),
            line("EX RAID", 100, 200, 140),
            line("Clock", 100, 50, 100),
            line("Hi", 100, 250, 40),
        ))

        assertEquals(
            RecognitionResultProcessor.RecognitionResult.Success(
                RecognitionResultProcessor.DetectedPokemon(1.0, 150, null, null), null, "Central Park", 44, timer.boundingBox,
            ),
            result,
        )
    }

    @Test
    fun withoutTimerOrBossTheTopmostLongerTextIsTheGym() {
        // With neither timer nor boss, Near Gym at y 600 is chosen over Far Gym at y 900 because
        // it is higher.
        val result = processor().process(image, screen(line("Far Gym", 100, 900, 200), line("Near Gym", 100, 600, 200)))

        assertEquals(RecognitionResultProcessor.RecognitionResult.Success(null, null, "Near Gym", null, null), result)
    }
}
