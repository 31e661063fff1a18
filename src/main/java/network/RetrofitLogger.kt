/*
 * Routes every OkHttp logging line to the logger's error level under a fixed tag.
 */
package network

import app.logging.Logger2
import okhttp3.logging.HttpLoggingInterceptor

class RetrofitLogger(private val logger: Logger2) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        logger.error("RetrofitLogger", message)
    }
}
