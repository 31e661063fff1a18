/*
 * Persists HTTP cookies behind java.net's CookieStore interface. An in-memory map keyed by domain,
 * path and name mirrors the preference entries, and every change is written to both. All public
 * methods are synchronized on the store, and get and getCookies drop expired cookies before
 * answering.
 */
package cookies

import android.content.SharedPreferences
import me.dravomex.network.cookie.SICookie2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.util.Base64

/**
 * A CookieStore that keeps every cookie in the given preferences (one entry per domain, path and
 * name, the cookie serialised through SICookie2), so the session outlives the process.
 */
class SharedPreferencesCookieStore(private val preferences: SharedPreferences) : CookieStore {

    /**
     * Loads every preference entry when the store is built. An entry that is not a string or fails
     * to decode is skipped, so one bad entry does not stop the rest from loading.
     */
    private val cookies: MutableMap<String, HttpCookie> = preferences.all.mapNotNull { (key, value) ->
        runCatching { key to decode(value as String) }.getOrNull()
    }.toMap(LinkedHashMap())

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie) {
        // Because the key joins domain, path and name with "|", adding a cookie with the same
        // three values replaces the earlier one.
        val key = "${cookie.domain}|${cookie.path}|${cookie.name}"
        cookies.remove(key)
        // An already expired cookie acts as a deletion: the old entry leaves both memory and
        // preferences, and nothing new is stored.
        if (cookie.hasExpired()) {
            preferences.edit().remove(key).apply()
        } else {
            cookies[key] = cookie
            preferences.edit().putString(key, encode(cookie)).apply()
        }
    }

    @Synchronized
    override fun get(uri: URI): List<HttpCookie> {
        val host = uri.host ?: return emptyList()
        removeExpired()
        return cookies.values.filter { it.domain.equals(host, true) || HttpCookie.domainMatches(it.domain, host) }
    }

    @Synchronized
    override fun getCookies(): List<HttpCookie> {
        removeExpired()
        return cookies.values.toList()
    }

    @Synchronized
    override fun getURIs(): List<URI> = cookies.values.mapNotNull { it.domain?.removePrefix(".") }.distinct().map { URI("http", it, "/", null) }

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        val key = "${cookie.domain}|${cookie.path}|${cookie.name}"
        preferences.edit().remove(key).apply()
        return cookies.remove(key) != null
    }

    @Synchronized
    override fun removeAll(): Boolean {
        val had = cookies.isNotEmpty()
        val editor = preferences.edit()
        cookies.keys.forEach { editor.remove(it) }
        editor.apply()
        cookies.clear()
        return had
    }

    private fun removeExpired() {
        // The expired keys are collected into a separate map before remove runs, so the live map
        // is not changed while it is being filtered.
        cookies.filterValues { it.hasExpired() }.keys.forEach { remove(null, cookies.getValue(it)) }
    }

    private fun encode(cookie: HttpCookie): String {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(SICookie2(cookie)) }
        return Base64.getEncoder().encodeToString(bytes.toByteArray())
    }

    private fun decode(value: String): HttpCookie =
        ObjectInputStream(ByteArrayInputStream(Base64.getDecoder().decode(value))).use { (it.readObject() as SICookie2).httpCookie }
}
