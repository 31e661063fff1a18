package report

import android.content.Context
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.UserReportBinding
import backend.BackendServer
import me.dravomex.auth.AuthModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.view.FloatingWindowService
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The floating report window, started by its tag, sends the chosen reason to the backend and then closes. */
@RunWith(RobolectricTestRunner::class)
class UserReportWindowTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    @Test
    fun theReportWindowSendsTheChosenReason() {
        val service = NetworkFactory.createTradeService()
        fun join(name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("$name@kanto.example", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId
        val misty = join("misty")
        AuthModule.authManager.saveUserId(join("ash"))
        val args = UserReportWindow.UserReportArgs(UserReportInfo(UserReportSource.PROFILE, null, misty, "misty"))
        val controller = Robolectric.buildService(FloatingWindowService::class.java,
            FloatingWindowService.createIntent(context, "user_report", args, 2)).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = { controller.get().fragmentController.currentFragment.value }
        val binding = DataBindingUtil.getBinding<UserReportBinding>((shown() as UserReportWindow).view)!!

        binding.reasonGroup.check(1)
        binding.submitButton.performClick()
        repeat(250) { if (server.lastRequestTo("user/report") == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
        val sent = server.lastRequestTo("user/report")!!.body
        assertTrue(sent, sent.contains("\"report_type\":1") && sent.contains("\"reported_user_id\":$misty"))
        repeat(250) { if (shown() != null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
        assertNull(shown())
        controller.destroy()
    }
}
