/*
 * Outcome of an HttpApi call: response status, body and headers, or a failure cause.
 */
package network

sealed class NetworkResult {
    data class Success(
        val statusCode: Int,
        val body: String?,
        val headers: Map<String, String>
    ) : NetworkResult()

    data class Error(
        val cause: Throwable
    ) : NetworkResult()
}
