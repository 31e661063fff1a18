/*
 * Checks that the cookie interceptor stores the server's cookies in SharedPreferences and sends
 * the userid cookie back. Each client() is built anew, so a cookie can only reach the next call
 * through the shared preferences. The test registers, calls account_info carrying the userid, then
 * logs out, after which the auth manager is logged out and no userid cookie is sent.
 */
package me.dravomex.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.store.SharedPreferencesStore
import auth.AuthManager
import cookies.SharedPreferencesCookieStore
import kotlinx.serialization.json.Json
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.screen.BackendTest
import network.NetworkResult
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.CookieManager
import java.net.CookiePolicy

@RunWith(RobolectricTestRunner::class)
class CookieSessionTest : BackendTest() {
    /**
     * The "auth" preferences back both the auth manager and every cookie store below.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("auth", Context.MODE_PRIVATE)
    private val authManager = AuthManager(SharedPreferencesStore(prefs), null, null)

    // A new cookie manager over the same preferences, as after a restart.
    private fun client() = AndroidNetworkDelegate(OkHttpClient.Builder()
        .addInterceptor(CookieInterceptor(authManager, CookieManager(SharedPreferencesCookieStore(prefs), CookiePolicy.ACCEPT_ALL))).build())

    @Test
    fun setCookieIsKeptAndSentBackAndAClearedUseridLogsTheUserOut() {
        val register = RegisterRequest("a@b.c", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        val reply = client().post("https://tradehub.example/api/auth/register", emptyMap(), Json.encodeToString(RegisterRequest.serializer(), register))
        // Decodes with ignoreUnknownKeys; the cast fails unless the post returned Success.
        val userId = Json { ignoreUnknownKeys = true }.decodeFromString(AuthResponse.serializer(), (reply as NetworkResult.Success).body!!).session!!.userId
        authManager.saveUserId(userId)

        assertEquals(200, (client().get("https://tradehub.example/api/user/account_info", emptyMap()) as NetworkResult.Success).statusCode)
        // The server must have received the userid cookie with the registered id as its value.
        assertEquals(userId.toString(), server.lastRequestTo("user/account_info")!!.cookies["userid"])

        client().post("https://tradehub.example/api/auth/logout", emptyMap(), null)
        // Nothing here logs the auth manager out directly; only the logout response passing
        // through the interceptor can have changed it.
        assertFalse(authManager.isLoggedIn())
        client().get("https://tradehub.example/api/user/account_info", emptyMap())
        // After logout, a fresh client no longer sends a userid cookie.
        assertTrue("userid" !in server.lastRequestTo("user/account_info")!!.cookies)
    }
}
