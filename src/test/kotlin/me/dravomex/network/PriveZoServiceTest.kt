/*
 * Checks how the service builds requests and maps failures against the test backend. The first
 * test sets the session count, token and experiments, then checks the query sent with a register
 * call and its JSON body. The second test checks three failures: a 401 gives a ServerError with
 * that status, a 200 with no body gives a ServerError "Empty response body", and a stopped server
 * gives a ConnectionError.
 */
package me.dravomex.network

import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core2.AppState
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import auth.AuthManager
import experiment.ExperimentManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import me.dravomex.app.FeatureFlags
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.network.model.AccountInfoResponse
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.screen.BackendTest
import network.HttpApi
import network.NetworkResult
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PriveZoServiceTest : BackendTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This store backs the auth manager, the remote config and the stored registration token.
     */
    private val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))
    private val experiments = SharedPreferencesStore(context.getSharedPreferences("experiment", Context.MODE_PRIVATE))
    private val analytics = CompositeAnalyticsService(emptyList())

    /**
     * http can be replaced, which is how the second test injects an empty reply.
     */
    private fun service(http: HttpApi = AndroidNetworkDelegate(OkHttpClient())) = PriveZoService(http, LocaleInfo(), AuthManager(store, null, null),
        ExperimentManager(FeatureFlags(MPFirebaseRemoteConfig(LogDispatcher(), store), PackageChecker(context)), experiments, analytics), analytics)

    @Test
    fun everyCallCarriesTheSharedQueryAndItsBodyAsJson() {
        // The query's version is expected as "42"; both the session count and the register
        // request's field are set to 42.
        AppState.sessionCount = 42
        // The token stored under "last_sent_token" is expected back as the registration_token
        // query value.
        store.putString("last_sent_token", "tok")
        // Stored as C1 then A2, yet the query expects "A2,C1".
        experiments.putString("coin_screen_experiment", "C1")
        experiments.putString("auto_join_experiment", "A2")
        val register = RegisterRequest("a@b.c", "pw", "ash", 30, null, 0, 0, 0, null, "android", 42, null, null, null, null)

        val reply = service().requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }

        assertEquals(true, reply.isSuccess)
        val got = server.lastRequestTo("auth/register")!!
        assertEquals(mapOf("platform" to "android", "version" to "42", "app_name" to AppState.currentApp.appName,
            "language" to Locale.getDefault().language, "registration_token" to "tok", "country" to Locale.getDefault().country,
            "experiment" to "A2,C1"), got.query)
        // The body is JSON, and its email field carries the request's address.
        assertEquals("a@b.c", Json.parseToJsonElement(got.body).jsonObject["email"]!!.jsonPrimitive.content)
    }

    @Test
    fun aBadStatusAnEmptyBodyAndARefusedConnectionEachGiveTheirError() {
        // Here account_info is answered with 401, and the status must stay on the thrown error.
        val refused = assertThrows(ServerError::class.java) { service().requestNoBody(HttpMethod.Get, "user/account_info", AccountInfoResponse.serializer(), null) }
        assertEquals(401, refused.statusCode)

        // Delegates everything to a real client except get, which returns a 200 with a null body
        // and no headers.
        val empty = object : HttpApi by AndroidNetworkDelegate(OkHttpClient()) {
            override fun get(path: String, params: Map<String, String?>) = NetworkResult.Success(200, null, emptyMap())
        }
        assertEquals("Empty response body", assertThrows(ServerError::class.java) {
            service(empty).requestNoBody(HttpMethod.Get, "user/account_info", AccountInfoResponse.serializer(), null)
        }.message)

        // Once the server is stopped, the connection is refused, which must surface as a
        // ConnectionError instead of a ServerError.
        server.stop()
        assertThrows(ConnectionError::class.java) { service().requestNoBody(HttpMethod.Get, "user/account_info", AccountInfoResponse.serializer(), null) }
    }
}
