/*
 * Checks raid recognition from screenshot text, built on BackendTest. Each server case builds a
 * full RaidRecogniser from real app components and feeds a synthetic OCR result for a 1000×2000
 * screenshot into ServerRecogniseAction. It then captures whatever is emitted through a hand-made
 * SingleEmitter. Reaktive schedulers are switched to inline execution before each test and
 * restored after it. The on-device case skips the action and calls
 * RecognitionResultProcessor.process directly with a hand-built recognition result.
 */
package app.raid.recognition

import alert.support.BitmapProcessor2
import alert.support.LocaleInfo
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.mlkit.MlKitHelper
import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextElement
import app.recognition.TextLine
import app.store.SharedPreferencesStore
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.single.SingleEmitter
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.metadata.MetadataConfig
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidRepository
import me.dravomex.raid.recognition.RaidType
import me.dravomex.recognition.DefaultOcrBlock
import me.dravomex.recognition.DefaultOcrFrame
import me.dravomex.recognition.DefaultOcrLine
import me.dravomex.recognition.DefaultOcrResult
import me.dravomex.screen.BackendTest
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recognition.TextRecognizer
import app.recognition.RecognitionResult as VisionTextResult

/** Server path: the screenshot's on-device OCR text goes to the server, whose verdict becomes the recognised raid. */
@RunWith(RobolectricTestRunner::class)
class ServerRecogniseActionTest : BackendTest() {
    private val service = NetworkFactory.createTradeService()
    /**
     * The 2000-pixel height matches the OCR frame in recognise(), so a line top is a position on
     * this image: 700 lies in the upper half (below 1000) and 1500 in the lower half.
     */
    private val image = Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888)

    /**
     * Keeps the current main scheduler and sends computation and io work to the trampoline, which
     * runs it synchronously on the calling thread; main-scheduler work still goes through the main
     * looper, which recognise() idles.
     */
    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    /**
     * Called with no arguments, this puts the default schedulers back so later tests do not
     * inherit the trampolines.
     */
    @After fun stop() = overrideSchedulers()

    /**
     * Created on first use and shared by processor() and recogniser(), so every component built
     * here reads the same config, backed by the private preferences file "t".
     */
    private val remoteConfig by lazy { MPFirebaseRemoteConfig(LogDispatcher(),
        SharedPreferencesStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE))) }
    /**
     * A dynamic proxy that answers only getHeight, with the bitmap's own height (2000 for image);
     * every other BitmapProcessor2 call throws UnsupportedOperationException naming the method, so
     * an unexpected call fails the test instead of getting a default.
     */
    private val bitmaps = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BitmapProcessor2::class.java)) { _, method, args ->
        if (method.name == "getHeight") (args[0] as Bitmap).height else throw UnsupportedOperationException(method.name)
    } as BitmapProcessor2

    /** The device's reading of recognised text into a raid. */
    private fun processor() = RecognitionResultProcessor(PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter()),
        LogDispatcher(), RaidConfig(remoteConfig, ErrorReporter()), bitmaps)

    /**
     * A fresh recogniser per call, with its own loggers and error reporters but the shared bitmaps
     * proxy and remoteConfig.
     */
    private fun recogniser() = RaidRecogniser(MlKitHelper(ErrorReporter()), TextRecognizer(), LogDispatcher(), bitmaps, processor(),
        RecogniserDependencies(bitmaps, LogDispatcher()), RaidConfig(remoteConfig, ErrorReporter()),
        RaidRepository(service, NetworkFactory.createRequestManager()), LocaleInfo(), ErrorReporter())

    /**
     * Every line is the same 300×40 box at x=100 with no elements, so only its text and its top
     * carry meaning.
     */
    private fun line(text: String, top: Int) = DefaultOcrLine(DefaultOcrFrame(100, top, 300, 40), emptyList(), text)

    /** What the server answers for a screenshot with these text lines. */
    private fun recognise(vararg lines: DefaultOcrLine): RecognitionResult? {
        // Stays null when onSuccess is never called, so recognise returns null if no verdict
        // arrived by the time the looper is idle.
        var result: RecognitionResult? = null
        // Never reports itself disposed; onError rethrows, so an error fails the test in whichever
        // thread delivers it rather than being lost.
        val emitter = object : SingleEmitter<RecognitionResult> {
            override val isDisposed = false
            override fun setDisposable(disposable: Disposable?) {}
            override fun onSuccess(value: RecognitionResult) { result = value }
            override fun onError(error: Throwable) { throw error }
        }
        // The lines go into a single block that spans the whole 1000×2000 frame, with an empty
        // block text.
        ServerRecogniseAction(recogniser(), image, emitter)(
            DefaultOcrResult(DefaultOcrFrame(0, 0, 1000, 2000), listOf(DefaultOcrBlock(DefaultOcrFrame(0, 0, 1000, 2000), lines.toList(), ""))))
        // Runs whatever was posted to the main thread, such as the result delivery, before result
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    /**
     * Worked example: "0:44:10" is 0 hours, 44 minutes and 10 seconds, so the expected Success
     * carries 44 with the seconds dropped; the other four middle fields are expected to be null.
     */
    @Test
    fun theServerReadsGymAndTimerFromTheScreenshotText() {
        signUp("ash")

        // an egg: the timer sits in the upper half
        assertEquals(RecognitionResult.Success("Old Fountain", 44, null, null, null, null, RaidType.TIER),
            recognise(line("GYM", 200), line("Old Fountain", 300), line("0:44:10", 700)))
        // no timer: not recognised, reported as Failed rather than as an error
        assertEquals(RecognitionResult.Failed, recognise(line("Old Fountain", 300)))
    }

    /** On the device: a timer whose hour digit recognition missed ("44:10") is read as 44 minutes left. */
    @Test
    fun aTimerShownWithoutItsHourDigitIsReadOnTheDeviceAsTheTimeLeft() {
        // Same geometry as line(): 300 wide, 40 tall, at x=100, with only the top varying.
        fun box(y: Int) = object : Shape {
            override val left = 100; override val top = y; override val height = 40; override val width = 300
        }
        fun shown(text: String, y: Int) = object : TextLine {
            override val boundingBox = box(y); override val text = text; override val elements = emptyList<TextElement>()
        }
        // Gives the processor nothing but the two lines; blocks and elements are empty and the
        // bounding box starts at the origin.
        val screen = object : VisionTextResult {
            override val boundingBox = box(0); override val blocks = emptyList<TextBlock>()
            override val elements = emptyList<TextElement>(); override val lines = listOf(shown("Old Fountain", 300), shown("44:10", 1500))
        }
        // The cast throws ClassCastException, and so fails the test, if process returns anything
        // other than Success; here the timer's top of 1500 is in the lower half of the 2000-high
        // image.
        val read = processor().process(image, screen) as RecognitionResultProcessor.RecognitionResult.Success
        // "44:10" gives the same 44 minutes that "0:44:10" gives in the server case.
        assertEquals(44, read.duration)
    }
}
