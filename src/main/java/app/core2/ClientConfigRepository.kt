/*
 * Wraps the client-config fetch in a Reaktive Single built with singleFromFunction. The request
 * runs only when the Single is subscribed, once per subscription, and its result is cast to
 * ClientConfigResponse.
 */
package app.core2

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.app.ClientConfigRepositoryGetClientConfig1
import me.dravomex.network.ClientConfigApiService
import me.dravomex.network.model.ClientConfigResponse

class ClientConfigRepository(val apiService: ClientConfigApiService) {
    /** GET client_config/config.json on the config host. */
    fun getClientConfig(): Single<ClientConfigResponse> =
        singleFromFunction { ClientConfigRepositoryGetClientConfig1(this).invoke() as ClientConfigResponse }
}
