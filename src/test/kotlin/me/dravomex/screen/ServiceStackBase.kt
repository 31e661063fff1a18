package me.dravomex.screen

import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import auth.AuthManager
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
import me.dravomex.network.model.RegisterRequest
import network.NetworkRequestManager
import okhttp3.OkHttpClient
import java.net.CookieManager
import java.net.CookiePolicy

/**
 * Test support for view-model tests: the backend stand-in ([BackendTest]) and the app's network stack built by hand (its auth store,
 * cookies, service); the experiments keep their values in the auth store, or in the preferences [experimentPreferences] names.
 */
abstract class ServiceStackBase(experimentPreferences: String? = null) : BackendTest() {
    protected val context = ApplicationProvider.getApplicationContext<Context>()
    protected val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))
    protected val analytics = CompositeAnalyticsService(emptyList())
    protected val authManager = AuthManager(store, null, null)
    protected val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), store)
    protected val flags = FeatureFlags(remoteConfig, PackageChecker(context))
    protected val service = PriveZoService(AndroidNetworkDelegate(OkHttpClient.Builder().addInterceptor(CookieInterceptor(authManager,
            CookieManager(SharedPreferencesCookieStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)), CookiePolicy.ACCEPT_ALL))).build()),
        LocaleInfo(), authManager, ExperimentManager(flags, experimentPreferences?.let {
            SharedPreferencesStore(context.getSharedPreferences(it, Context.MODE_PRIVATE)) } ?: store, analytics), analytics)
    protected val requests = NetworkRequestManager(OnboardingConfig(remoteConfig, 3))

    /** Registers a trainer through this stack's service and keeps its id in the auth store, as the app's sign-up does. */
    override fun signUp(name: String, code: String?): Int = service.requestWithBody(HttpMethod.Post, "auth/register",
        RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest("$name@c.e", "pw", name, 30, code, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId.also { authManager.saveUserId(it) }
}
