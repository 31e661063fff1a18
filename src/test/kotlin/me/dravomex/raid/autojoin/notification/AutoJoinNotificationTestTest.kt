/*
 * Robolectric tests that build the auto-join notification test view model as the screen does,
 * press its test-notification action and check its state, status text and button flags. Before
 * each view model is built, a user is registered through the trade service and its id is saved in
 * the auth manager. Each view model is stored in a ViewModelStore that is cleared after every
 * test. Asynchronous steps are waited out by idling the main looper and polling notificationState.
 */
package me.dravomex.raid.autojoin.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import alert.support.NotificationPermissions
import app.icons.StringIds
import app.logging.LogDispatcher
import dev.icerock.moko.resources.desc.ResourceStringDesc
import me.dravomex.auth.AuthModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.RaidModule
import me.dravomex.screen.BackendTest
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AutoJoinNotificationTestTest : BackendTest() {
    private val viewModels = ViewModelStore()

    @After fun stop() = viewModels.clear()

    // the view model as the screen builds it (AutoJoinNotificationTestFragment.createViewModel)
    private fun viewModel(): AutoJoinNotificationTestViewModel {
        val register = RegisterRequest("dawn@c.e", "pw", "dawn", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        // The `!!` on session makes the test fail at once if the register answer has no session.
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        return AutoJoinNotificationTestViewModel(RaidModule.raidManager, AuthModule.authManager, LogDispatcher(),
            NotificationPermissions(ApplicationProvider.getApplicationContext<Context>())).also { viewModels.put("vm", it) }
    }

    /**
     * Polls up to 1000 times, 20 ms apart, so it waits at least about 20 seconds of real time. The
     * final assertEquals reports the mismatch if the state is never reached.
     */
    private fun AutoJoinNotificationTestViewModel.await(state: AutoJoinNotificationTestViewModel.NotificationState) {
        repeat(1000) {
            // Runs the main-thread tasks that other threads have posted before each check.
            shadowOf(Looper.getMainLooper()).idle()
            if (notificationState.value == state) return
            Thread.sleep(20)
        }
        assertEquals(state, notificationState.value)
    }

    @Test
    fun theTestPushIsRequestedAndWithNoPushIn30SecondsTheScreenShowsTheError() {
        AuthModule.authManager.subscribeToTopic("push-token")
        val viewModel = viewModel()
        // observed as the bound screen observes them
        with(viewModel) { listOf(displayReadyButton, displaySendingButton, displayStateIconButton, displayErrorButton, displayDismissButton) }
            .forEach { it.liveData.observeForever { } }
        // A ready button shown before any click confirms that the observers above are attached.
        assertEquals(true, viewModel.displayReadyButton.value)

        viewModel.onTestNotificationClicked()
        assertEquals(true, viewModel.displaySendingButton.value)
        assertEquals(false, viewModel.displayStateIconButton.value)

        // the server accepted the request: the 30-second wait (armed when the answer comes, on another thread) runs out without a push
        repeat(1000) { if (viewModel.notificationState.value != AutoJoinNotificationTestViewModel.NotificationState.Error) {
            // Each round moves the main looper's clock forward by 30 seconds, so a wait armed
            // later from the other thread still runs out. The sleep gives that thread time to post
            // its task.
            shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS); Thread.sleep(20) } }
        viewModel.await(AutoJoinNotificationTestViewModel.NotificationState.Error)
        // The status text is a resource description, so the test compares its string id and not
        // resolved text.
        assertEquals(StringIds.testErrorStatus, (viewModel.statusText.value as ResourceStringDesc).stringRes)
        assertEquals(true, viewModel.displayErrorButton.value)
        assertEquals(true, viewModel.displayDismissButton.value)
    }

    @Test
    fun withNotificationsOffNoPushIsRequestedAndThePermissionButtonIsOffered() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Notifications are turned off through the notification manager's shadow before the view
        // model is built.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val viewModel = viewModel()
        viewModel.displayDisabledButton.liveData.observeForever { }

        viewModel.onTestNotificationClicked()
        // This is read right after the click with no await, so the Disabled state must be set
        // synchronously.
        assertEquals(AutoJoinNotificationTestViewModel.NotificationState.Disabled, viewModel.notificationState.value)
        assertEquals(true, viewModel.displayDisabledButton.value)
        assertEquals(StringIds.testDisabledStatus, (viewModel.statusText.value as ResourceStringDesc).stringRes)
    }
}
