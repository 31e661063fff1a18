package report

import me.dravomex.screen.BackendTest
import me.dravomex.screen.draw
import androidx.databinding.DataBindingUtil
import app.databinding.UserReportBinding
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.screen.WindowRun
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The floating report window, started by its tag, sends the chosen reason to the backend and then closes; as the only window, the service stops with it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserReportWindowTest : BackendTest() {
    private val run = WindowRun(server)

    @Test
    fun theReportWindowSendsTheChosenReason() {
        val misty = run.signUp("misty")
        run.signUp("ash")
        val args = UserReportWindow.UserReportArgs(UserReportInfo(UserReportSource.PROFILE, null, misty, "misty"))
        run.start("user_report", args, 2)
        val binding = DataBindingUtil.getBinding<UserReportBinding>((run.window as UserReportWindow).view)!!

        run.idle(100)
        draw(binding.root.rootView, "user-report-window")
        // the toolbar's title is plain text, no format placeholder
        assertTrue("%" !in binding.root.findViewById<androidx.appcompat.widget.Toolbar>(me.pokemate.R.id.tbUserReport)!!.title.toString())
        binding.reasonGroup.check(1)
        binding.submitButton.performClick()
        run.idleUntil { server.lastRequestTo("user/report") != null }
        val sent = server.lastRequestTo("user/report")!!.body
        assertTrue(sent, sent.contains("\"report_type\":1") && sent.contains("\"reported_user_id\":$misty"))
        // the only window: it closes and the service stops, no empty bubble left
        run.idleUntil { run.window == null }
        assertNull(run.window)
        assertTrue(shadowOf(run.service).isStoppedBySelf)
        run.stop()
    }
}
