/*
 * Contract for a plain HTTP client: each verb sends a path with query parameters, which may hold
 * nulls, and returns a NetworkResult; get takes no body.
 */
package network

interface HttpApi {
    fun post(
        path: String,
        params: Map<String, String?>,
        body: String?
    ): NetworkResult

    fun put(
        path: String,
        params: Map<String, String?>,
        body: String?
    ): NetworkResult

    fun delete(
        path: String,
        params: Map<String, String?>,
        body: String?
    ): NetworkResult

    fun get(
        path: String,
        params: Map<String, String?>,
    ): NetworkResult
}
