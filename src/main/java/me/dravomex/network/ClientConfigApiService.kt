/*
 * Pairs an HttpApi with a Json parser set to tolerate unknown keys, loose syntax and unfit values.
 */
package me.dravomex.network

import kotlinx.serialization.json.Json
import network.HttpApi

class ClientConfigApiService(val networkDelegate: HttpApi) {
    val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }
}
