/*
 * Starts BackendServer in-process and talks to it over real HTTP with java.net.http. One client
 * keeps a single cookie jar, so cookies set by register and login are sent with every later call.
 * The first case walks through register, logout and login; the second checks that a forged cookie
 * is refused and that unknown paths return 404.
 */
package backend

import java.net.CookieManager
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import me.dravomex.network.model.AccountInfoResponse
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.LoginRequest
import me.dravomex.network.model.RegisterRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendSessionTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own server, stopped
     * in stop().
     */
    private val server = BackendServer.start()
    /**
     * HTTP/1.1 is forced, and the CookieManager is shared by every call() in the test.
     */
    private val http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).cookieHandler(CookieManager()).build()

    @After fun stop() = server.stop()

    /**
     * Every request carries platform=android&version=1 and a JSON content type, and sends a body
     * ("{}" by default) even for GET.
     */
    private fun call(method: String, path: String, body: String = "{}"): HttpResponse<String> =
        http.send(HttpRequest.newBuilder(URI("${server.baseUrl}/api/$path?platform=android&version=1"))
            .method(method, HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", "application/json").build(),
            HttpResponse.BodyHandlers.ofString())

    /**
     * Decodes the body as an AuthResponse whatever the status code, so a refused login is read as
     * isSuccess false.
     */
    private fun login(email: String, password: String) = J.decodeFromString(AuthResponse.serializer(),
        call("POST", "auth/login", out(LoginRequest(email, password, null, "android", 1, null, null, null, null))).body())

    @Test
    fun registerLogoutAndLoginAgain() {
        val reg = call("POST", "auth/register", out(RegisterRequest("a@b.c", "pw", "ash", 30, "1234", 1, 1, 1, null, "android", 1, null, null, null, null)))
        val session = J.decodeFromString(AuthResponse.serializer(), reg.body()).session!!
        assertEquals("a@b.c", J.decodeFromString(AccountInfoResponse.serializer(), call("GET", "user/account_info").body()).accountInfo.email)

        // After logout, the same cookies no longer authorise account_info, which answers 401.
        assertTrue(J.decodeFromString(AuthResponse.serializer(), call("POST", "auth/logout").body()).isSuccess)
        assertEquals(401, call("GET", "user/account_info").statusCode())

        // A wrong password fails; the right one returns the userId from registration, and the
        // cookies it sets make account_info answer 200 again.
        assertFalse(login("a@b.c", "wrong").isSuccess)
        assertEquals(session.userId, login("a@b.c", "pw").session!!.userId)
        assertEquals(200, call("GET", "user/account_info").statusCode())
    }

    @Test
    fun sessionCookieMustMatchItsUser() {
        call("POST", "auth/register", out(RegisterRequest("x@y.z", "pw", "misty", 20, null, 0, 0, 0, null, "android", 1, null, null, null, null)))
        // A separate client with no cookie handler sends only this hand-written Cookie header, so
        // the registered session cookies play no part.
        val forged = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build().send(HttpRequest.newBuilder(URI("${server.baseUrl}/api/user/account_info")).header("Cookie", "userid=1; session=forged").build(),
            HttpResponse.BodyHandlers.ofString())
        assertEquals(401, forged.statusCode())
        // a stale userid cookie is cleared with the refusal
        assertTrue(forged.headers().allValues("Set-Cookie").any { it.startsWith("userid=;") })
        // An unknown path under /api gives 404 even for the signed-in client.
        assertEquals(404, call("GET", "no/such/path").statusCode())
    }
}
