/*
 * Runs FeedbackViewModel against the test backend. `send` builds a fresh view model, binds its
 * events to a real activity and records what it is told, then sets the text and presses send.
 * Computation and io run inline, and the main looper is idled so results posted to the main thread
 * arrive before any checks. The test walks three cases in order: blank text, a send while signed
 * out, and a send after registering through the same service.
 */
package me.dravomex.feedback

import android.os.Looper
import androidx.activity.ComponentActivity
import app.feedback.TradeServiceHolder
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.screen.BackendTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackTest : BackendTest() {
    private val service = NetworkFactory.createTradeService()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Main is captured before overriding so it stays the real main scheduler; work on it runs when
     * the looper is idled.
     */
    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    @After fun stop() = overrideSchedulers()

    /** Sends [text] from the feedback screen; returns what the screen was told (messages, then "finish"). */
    private fun send(text: String): List<String> {
        val told = mutableListOf<String>()
        // A new view model per call keeps any state from one send out of the next.
        val screen = FeedbackViewModel("u42", TradeServiceHolder(service), ErrorReporter(), LogDispatcher())
        screen.events.bind(activity, object : FeedbackViewModel.FeedbackEvents {
            override fun showMessage(message: StringDesc) { told += message.toString(activity) }
            override fun finish() { told += "finish" }
        })
        screen.sendButtonEnabled.liveData.observeForever { }  // as the screen's binding does
        screen.messageText.value = text
        screen.onSendButtonClicked()
        // Delivers the results posted to the main thread, such as the event calls and the sending
        // flag.
        shadowOf(Looper.getMainLooper()).idle()
        // The sending flag is false after each case, whether the feedback was sent, refused or
        // skipped.
        assertEquals(false, screen.isSending.value)
        return told
    }

    @Test
    fun feedbackIsSentWhenNotBlankAndTheScreenClosesOnlyAfterTheServerTookIt() {
        // Text of only spaces tells the screen nothing: no message and no finish.
        assertEquals(emptyList<String>(), send("  "))
        // signed out: the server refuses, the screen stays open
        assertEquals(listOf(activity.getString(R.string.feedbackSendFailed)), send("Great app"))

        // Registering through the same service signs it in, so the next send is accepted.
        service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("ash@kanto.example", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }
        // "finish" comes after the success message and appears only when the server took the
        // feedback.
        assertEquals(listOf(activity.getString(R.string.feedbackSent), "finish"), send("Great app"))
    }
}
