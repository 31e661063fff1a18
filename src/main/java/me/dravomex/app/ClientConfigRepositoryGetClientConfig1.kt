/*
 * Loads the client configuration: invoking it issues a GET with no headers through the
 * repository's API service network delegate, then turns the NetworkResult into a decoded
 * ClientConfigResponse or a thrown error. Transport failures become ConnectionError, while
 * rejected status codes and missing bodies become ServerError, so callers receive a value only
 * from a usable response.
 */
package me.dravomex.app

import app.core2.ClientConfigRepository
import kotlinx.serialization.KSerializer
import me.dravomex.network.ClientConfigApiService
import me.dravomex.network.ConnectionError
import me.dravomex.network.ServerError
import me.dravomex.network.model.ClientConfigResponse
import network.NetworkResult

public class ClientConfigRepositoryGetClientConfig1(
  private val repository: ClientConfigRepository
) : Function0<Any> {
  override fun invoke(): Any {
    val apiService: ClientConfigApiService = this.repository.apiService
    val responseSerializer: KSerializer<ClientConfigResponse> = ClientConfigResponse.Companion.serializer()
    val httpResponse: NetworkResult = apiService.networkDelegate.get("https://config.app.example/client_config/config.json",
        LinkedHashMap<String, String>())
    if (httpResponse is NetworkResult.Error) {
      // The delegate's own failure cause is passed on, so the underlying network exception stays
      // reachable from the thrown error.
      throw ConnectionError(httpResponse.cause)
    } else {
      if (httpResponse is NetworkResult.Success) {
        if (httpResponse.statusCode in 200..300) {
          val body = httpResponse.body
          if (body != null) {
            val parsed = apiService.json.decodeFromString(responseSerializer, body)
            if (parsed != null) {
              return parsed as ClientConfigResponse
            }
          }
          throw ServerError(message = "Empty response body")
        } else {
          throw ServerError(httpResponse.statusCode)
        }
      } else {
        throw NoWhenBranchMatchedException()
      }
    }
  }


}
