package app.core2

import me.dravomex.network.ClientConfigApiService

/**
 * Holds only the API service it was given.
 */
class ClientConfigRepository(val apiService: ClientConfigApiService)
