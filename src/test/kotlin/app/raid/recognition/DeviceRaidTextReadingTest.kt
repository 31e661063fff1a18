package app.raid.recognition

import alert.support.BitmapProcessor2
import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextElement
import app.recognition.TextLine
import app.store.SharedPreferencesStore
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.metadata.MetadataConfig
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.raid.RaidConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.recognition.RecognitionResult as VisionTextResult

/** J7 on the device: the text that recognition found on a raid screenshot becomes the raid's time left. */
@RunWith(RobolectricTestRunner::class)
class DeviceRaidTextReadingTest {
    private val image = Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888)

    private fun processor(): RecognitionResultProcessor {
        val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(),
            SharedPreferencesStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE)))
        val bitmaps = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BitmapProcessor2::class.java)) { _, method, args ->
            if (method.name == "getHeight") (args[0] as Bitmap).height else throw UnsupportedOperationException(method.name)
        } as BitmapProcessor2
        return RecognitionResultProcessor(PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter()), LogDispatcher(),
            RaidConfig(remoteConfig, ErrorReporter()), bitmaps)
    }

    private fun box(y: Int) = object : Shape {
        override val left = 100; override val top = y; override val height = 40; override val width = 300
    }

    private fun line(shown: String, y: Int) = object : TextLine {
        override val boundingBox = box(y); override val text = shown; override val elements = emptyList<TextElement>()
    }

    private fun screen(vararg read: TextLine) = object : VisionTextResult {
        override val boundingBox = box(0); override val blocks = emptyList<TextBlock>()
        override val elements = emptyList<TextElement>(); override val lines = read.toList()
    }

    @Test
    fun aTimerShownWithoutItsHourDigitIsReadAsTheTimeLeft() {
        val read = processor().process(image, screen(line("Old Fountain", 300), line("44:10", 1500)))
            as RecognitionResultProcessor.RecognitionResult.Success
        assertEquals(44, read.duration)
    }
}
