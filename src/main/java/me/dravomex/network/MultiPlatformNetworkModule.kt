/*
 * Holds one process-wide CookieManager that accepts every cookie and keeps them in the private
 * "auth" preferences. It is built on first access, so AppContextHolder.context must be set by
 * then.
 */
package me.dravomex.network

import android.content.Context
import app.core2.AppContextHolder
import cookies.SharedPreferencesCookieStore
import java.net.CookieManager
import java.net.CookiePolicy

object MultiPlatformNetworkModule {
    val cookieManager: CookieManager by lazy {
        CookieManager(
            SharedPreferencesCookieStore(AppContextHolder.context.getSharedPreferences("auth", Context.MODE_PRIVATE)),
            CookiePolicy.ACCEPT_ALL
        )
    }
}
