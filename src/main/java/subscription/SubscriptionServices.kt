/*
 * Holds the trade service and request manager used by subscription code. getSubscriptionDetails
 * wraps a GET with no body in the manager's operation, and SubscriptionRepository also uses the
 * manager for its packet list.
 */
package subscription

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager
import app.resource.Resource
import com.badoo.reaktive.observable.Observable
import me.dravomex.network.HttpMethod
import me.dravomex.subscription.model.SubscriptionDetailsResponse

class SubscriptionServices(
    val tradeService: PriveZoService,
    val settings: NetworkRequestManager
) {
    /** GET subscription/details (the user's packet and its lifecycle state) as a stateful stream. */
    fun getSubscriptionDetails(): Observable<Resource<SubscriptionDetailsResponse>> = settings.operation {
        tradeService.requestNoBody(HttpMethod.Get, "subscription/details", SubscriptionDetailsResponse.serializer(), null)
    }
}
