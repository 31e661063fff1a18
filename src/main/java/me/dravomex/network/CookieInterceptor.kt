/*
 * OkHttp interceptor that adds cookies stored in a CookieManager to each outgoing request, then
 * saves the response's cookies back into the same manager. When a response sets the userid cookie
 * to an empty value, it also clears the user id held by AuthManager.
 */
package me.dravomex.network

import android.text.TextUtils
import auth.AuthManager
import java.io.IOException
import java.net.CookieManager
import java.net.HttpCookie
import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor(
    private val authManager: AuthManager,
    private val cookieManager: CookieManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        try {
            // If the cookie lookup throws an IOException, the error is only printed and the
            // request still goes out without stored cookies.
            val cookies = cookieManager.get(request.url.toUri(), request.headers.toMultimap())
            for ((key, value) in cookies) {
                for (cookie in value) {
                    requestBuilder.addHeader(key, cookie)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val finalRequest = requestBuilder.build()
        val response =  chain.proceed(finalRequest)
        try {
            // Response cookies are saved under the request URL before the Set-Cookie headers are
            // scanned.
            cookieManager.put(finalRequest.url.toUri(), response.headers.toMultimap())
            for (setCookie in response.headers("Set-Cookie")) {
                // One Set-Cookie header can parse into several cookies, so each one is checked by
                // name.
                for (httpCookie in HttpCookie.parse(setCookie)) {
                    // The server cleared the userid cookie, so forget the stored user
                    if (httpCookie.name == "userid" && TextUtils.isEmpty(httpCookie.value)) {
                        authManager.setUserId(null)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return response
    }
}
