/*
 * Runs UserReportViewModel against the service stack for three reports on a profile: one without a
 * comment, one against a user id nobody has, and a valid one, reading submitted after each.
 */
package me.dravomex.profile.report

import me.dravomex.screen.ServiceStackBase
import alert.support.LocaleInfo
import android.os.Looper
import app.friendship.VivillonPreferences
import app.logging.LogDispatcher
import app.matcher.TradeServiceHolder
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import me.dravomex.battle.BattleManager
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.profile.ProfileManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import report.UserReportAnalytics

@RunWith(RobolectricTestRunner::class)
class UserReportTest : ServiceStackBase() {
    private val profileManager = ProfileManager(authManager, BattleManager(TradeServiceHolder(service, requests)), Triple(authManager, service, requests),
        FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests))

    /**
     * main stays as it is while computation and io run on the trampoline, so the report request
     * finishes on the calling thread; the call with no arguments in stop puts the default
     * schedulers back.
     */
    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    @After fun stop() = overrideSchedulers()

    private fun register(email: String, name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest(email, "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId

    /**
     * Each report uses a new view model with the last reason option; idling the main looper after
     * onReportConfirmed lets results posted there land before submitted is read.
     */
    private fun report(userId: Int, comment: String?) =
        UserReportViewModel(UserReportInfo(UserReportSource.PROFILE, null, userId, "misty"), UserReportAnalytics(analytics), profileManager, LogDispatcher()).apply {
            selectOption(reportOptions.last())
            freeTextField.value = comment
            onReportConfirmed()
            shadowOf(Looper.getMainLooper()).idle()
        }

    @Test
    fun aReportNeedsItsCommentAndAnExistingUser() {
        val misty = register("misty@kanto.example", "misty")
        register("ash@kanto.example", "ash")

        // submitting stays on when nothing was sent or the server refused the report
        assertEquals(true, report(misty, null).submitted.value)
        // Only two users are registered, so misty + 100 belongs to nobody.
        assertEquals(true, report(misty + 100, "spam").submitted.value)
        // With a comment and an existing user the report goes through and submitted turns false.
        assertEquals(false, report(misty, "spam").submitted.value)
    }
}
