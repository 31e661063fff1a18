package me.dravomex.profile

import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.resource.Resource
import app.store.SharedPreferencesStore
import auth.AuthManager
import backend.BackendServer
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import config.OnboardingConfig
import cookies.SharedPreferencesCookieStore
import experiment.ExperimentManager
import me.dravomex.app.FeatureFlags
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.CookieInterceptor
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.EditUserProfileRequest
import me.dravomex.network.model.RegisterRequest
import me.dravomex.network.model.UserProfileResponse
import network.NetworkRequestManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.CookieManager
import java.net.CookiePolicy

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))
    private val analytics = CompositeAnalyticsService(emptyList())
    private val authManager = AuthManager(store, null, null)
    private val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), store)
    private val service = PriveZoService(AndroidNetworkDelegate(OkHttpClient.Builder().addInterceptor(CookieInterceptor(authManager,
            CookieManager(SharedPreferencesCookieStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)), CookiePolicy.ACCEPT_ALL))).build()),
        LocaleInfo(), authManager, ExperimentManager(FeatureFlags(remoteConfig, PackageChecker(context)), store, analytics), analytics)
    private val repository = ProfileRepository(0, authManager, service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3)))

    @Before fun runInline() = overrideSchedulers(main = { trampolineScheduler }, computation = { trampolineScheduler }, io = { trampolineScheduler })

    @After fun stop() = server.stop().also { System.clearProperty("app.backend"); overrideSchedulers() }

    private fun register(email: String, name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest(email, "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }

    private fun edit(username: String) =
        EditUserProfileResultHandler(repository)(EditUserProfileCall(repository, EditUserProfileRequest(username, null, 31, null, null, null, null))())

    @Test
    fun onlyAnAcceptedEditReloadsTheOwnProfile() {
        register("misty@kanto.example", "misty")
        register("ash@kanto.example", "ash")

        edit("Misty")
        assertEquals(Resource.ResourceEmpty, repository.profileState.value)

        edit("ashk")
        val user = (repository.profileState.value as Resource.ResourceLoaded<UserProfileResponse>).value.user!!
        assertEquals("ashk" to 31, user.username to user.level)
    }
}
