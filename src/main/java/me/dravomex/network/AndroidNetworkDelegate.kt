/*
 * Sends HTTP requests for HttpApi through OkHttp. Each of the four verbs calls buildRequest with a
 * lambda that sets the method and JSON body. It then runs the call synchronously through the
 * Firebase Performance OkHttp wrapper and packs the status, body text and headers into
 * NetworkResult.Success. Any exception thrown while the call runs becomes NetworkResult.Error.
 */
package me.dravomex.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import network.HttpApi
import network.NetworkResult
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class AndroidNetworkDelegate(private val httpClient: OkHttpClient) : HttpApi {

    private fun createRequestBody(body: String?): RequestBody {
        // Always use "application/json"; a missing body is sent as an empty JSON object
        return RequestBody.create("application/json".toMediaType(), body ?: "{}")
    }

    fun buildRequest(url: String, headers: Map<String, String?>, requestBuilderUnaryFunction: (Request.Builder) -> Request.Builder): Request {
        // The system property app.backend, when set, takes the place of the three hosts the app names.
        val urlBuilder = (System.getProperty("app.backend")?.let { url.replace(Regex("^https://(tradehub|config\\.app|service)\\.example"), it) } ?: url).toHttpUrl().newBuilder()

        // The map entries are appended to the URL as query parameters
        headers.forEach { (key, value) ->
            urlBuilder.addQueryParameter(key, value)
        }

        val requestBuilder = Request.Builder()
            .url(urlBuilder.toString())
        // The caller's lambda chooses the method and body, and whatever builder it returns is the
        // one that gets built.
        val builder = requestBuilderUnaryFunction.invoke(requestBuilder)

        return builder.build()
    }

    override fun post(url: String, headers: Map<String, String?>, body: String?): NetworkResult {
        // buildRequest runs outside the try, so a URL that toHttpUrl rejects throws to the caller
        // instead of becoming NetworkResult.Error.
        val request = buildRequest(url, headers) {
            builder -> builder.post(createRequestBody(body))
        }
        return try {
            // The calling thread blocks until the response arrives. Every status code, 4xx and 5xx
            // included, comes back as Success carrying that code.
            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            NetworkResult.Success(
                statusCode = response.code,
                body = response.body?.string(),
                headers = response.headers.toMap()
            )
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    override fun delete(url: String, headers: Map<String, String?>, body: String?): NetworkResult {
        val request = buildRequest(url, headers) {
            // DELETE also carries a JSON body, "{}" when body is null.
            builder -> builder.delete(createRequestBody(body))
        }
        return try {
            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            NetworkResult.Success(
                statusCode = response.code,
                body = response.body?.string(),
                headers = response.headers.toMap()
            )
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    override fun put(url: String, headers: Map<String, String?>, body: String?): NetworkResult {
        val request = buildRequest(url, headers) {
            builder -> builder.put(createRequestBody(body))
        }
        return try {
            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            NetworkResult.Success(
                statusCode = response.code,
                body = response.body?.string(),
                headers = response.headers.toMap()
            )
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    override fun get(url: String, headers: Map<String, String?>): NetworkResult {
        val request = buildRequest(url, headers) {
            // GET sends no body, so createRequestBody is not used here.
            builder -> builder.get()
        }
        return try {
            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            NetworkResult.Success(
                statusCode = response.code,
                body = response.body?.string(),
                headers = response.headers.toMap()
            )
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }
}
