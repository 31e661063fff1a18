/*
 * Throwable carrying an optional HTTP status code, message and cause.
 */
package me.dravomex.network

class ServerError(
    val statusCode: Int? = null,
    e: Throwable? = null,
    message: String? = null
) : Throwable(message, e)
