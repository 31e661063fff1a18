package network

import app.logging.Logger2
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException

class LoggingInterceptor(
    logger: Logger2
) : Interceptor {
    /**
     * A single wrapped instance is kept so its level can be switched before each request.
     */
    private val logging = HttpLoggingInterceptor(RetrofitLogger(logger)).apply {
        // Session credentials must not end up in the logs.
        redactHeader("Authorization")
        redactHeader("Cookie")
        redactHeader("Set-Cookie")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()

        // Auth request bodies carry credentials, so only their headers are logged.
        logging.level = if (url.contains("auth/login") || url.contains("auth/register")) {
            HttpLoggingInterceptor.Level.HEADERS
        } else {
            HttpLoggingInterceptor.Level.BODY
        }

        // The request is logged at the level chosen above, then passed on down the chain.
        return logging.intercept(chain)
    }
}
