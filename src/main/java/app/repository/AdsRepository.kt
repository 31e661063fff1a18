package app.repository

import app.resource.Resource
import app.trade2.TradeServices
import com.badoo.reaktive.observable.Observable
import me.dravomex.ads.LoadAdRemovalPackagesAction
import me.dravomex.network.model.AdRemovalPackageListResponse

/**
 * Loads the user's ad-removal packages (GET ads_free) through the request manager.
 */
class AdsRepository(private val tradeServices: TradeServices) {

    fun loadAdRemovalPackages(): Observable<Resource<AdRemovalPackageListResponse>> =
        tradeServices.repository.operation(loadBy = LoadAdRemovalPackagesAction(tradeServices))
}
