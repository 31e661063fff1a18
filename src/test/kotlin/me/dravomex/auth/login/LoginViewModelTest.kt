/*
 * Builds a LoginViewModel by hand over a real AuthManager, service and repository, all backed by
 * one SharedPreferences store. The requests go to the server that BackendTest provides. The
 * schedulers are swapped for a trampoline, so each login() call finishes before the assertions
 * read the LiveData values. The first test registers an account, signs out, fails once with a
 * wrong password, and then succeeds. The second test checks that invalid input gets field errors
 * and that no login request is sent.
 */
package me.dravomex.auth.login

import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dialog.CaptchaAnalytics
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.store.SharedPreferencesStore
import auth.AuthManager
import authdata.AuthRepository
import com.google.firebase.analytics.FirebaseAnalytics
import events.EventSender
import experiment.ExperimentManager
import firebase.analytics.FirebaseAnalyticsLogger
import me.dravomex.app.FeatureFlags
import me.dravomex.auth.RegistrationManager
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.screen.BackendTest
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import org.junit.Before

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest : BackendTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The auth manager, remote config and experiment manager all share this one preferences store.
     * The user id that login saves is therefore the same one currentUserId reads back.
     */
    private val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))
    private val analytics = CompositeAnalyticsService(emptyList())
    private val authManager = AuthManager(store, null, null)
    private val service = PriveZoService(AndroidNetworkDelegate(OkHttpClient()), LocaleInfo(), authManager,
        ExperimentManager(FeatureFlags(MPFirebaseRemoteConfig(LogDispatcher(), store), PackageChecker(context)), store, analytics), analytics)
    private val repository = AuthRepository(service, authManager)
    private val viewModel = LoginViewModel(null, repository,
        LoginAnalytics(FirebaseAnalyticsLogger(FirebaseAnalytics.getInstance(context)), FlurryAnalytics(), EventSender(2), analytics),
        CaptchaAnalytics(analytics),
        RegistrationManager(store, repository, LocaleInfo(), AndroidDateFormatter(context), ErrorReporter(), FlurryAnalytics()),
        LogDispatcher())

    /**
     * The trampoline scheduler runs scheduled work on the calling thread. Because of that, the
     * whole login chain completes inside viewModel.login.
     */
    @Before fun runInline() = overrideSchedulers(main = { trampolineScheduler }, computation = { trampolineScheduler })

    /**
     * overrideSchedulers() with no arguments puts the default schedulers back for the tests that
     * follow.
     */
    @After fun stop() = overrideSchedulers()

    /**
     * Sets the form fields first, because login reads the current email and password values.
     */
    private fun login(email: String, password: String) {
        viewModel.email.setValue(email)
        viewModel.password.setValue(password)
        viewModel.login(null)
    }

    @Test
    fun registeredTrainerLogsInAndWrongPasswordShowsTheServerMessage() {
        // The !! makes the test fail if registration returns no session. The returned userId is
        // what a successful login must restore.
        val id = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("ash@kanto.example", "pika", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId
        // Clears the id that registration set. Without this, the null check after the failed login
        // could not pass.
        authManager.setUserId(null)
        // These empty observers keep both LiveData values active, so the values read below are
        // current.
        viewModel.isLoginMessageVisible.liveData.observeForever { }
        viewModel.isFormEnabled.liveData.observeForever { }

        login("ash@kanto.example", "wrong")
        // The server's rejection of the wrong password turns the message on, and no user id is
        // stored.
        assertEquals(true, viewModel.isLoginMessageVisible.value)
        assertNull(authManager.currentUserId())

        login("ash@kanto.example", "pika")
        assertEquals(id, authManager.currentUserId())
        // After a success the form is enabled again, and the earlier failure message has been
        // cleared.
        assertEquals(true, viewModel.isFormEnabled.value)
        assertNull(viewModel.loginMessage.value)
    }

    @Test
    fun malformedEmailOrEmptyPasswordIsRefusedWithoutARequest() {
        // Both fields are invalid at once, so each should get its own error.
        login("not-an-email", "")
        assertNotNull(viewModel.emailError.value)
        assertNotNull(viewModel.passwordError.value)
        // No recorded request to auth/login shows that validation stopped the login before any
        // network call.
        assertNull(server.lastRequestTo("auth/login"))
    }
}
