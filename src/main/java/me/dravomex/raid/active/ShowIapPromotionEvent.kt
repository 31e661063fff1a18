/*
 * Event block that shows an in-app purchase promotion alert and then records it. It sets the
 * current coin dialog experiment, tracks an in-house server alert impression with the campaign id,
 * and reports the shown alert by its object id.
 */
package me.dravomex.raid.active

import experiment.GenericExperiment
import me.dravomex.ads.AdsAnalytics
import me.dravomex.alert.Alert

class ShowIapPromotionEvent(private val alert: Alert.IapPromotion, private val viewModel: ActiveRaidsTabViewModel) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewEvents.showIapPromotion(alert)
        // A null experimentCode sets the experiment to null and clears any earlier one.
        viewModel.experimentManager.currentCoinDialogExperiment = alert.response.experimentCode?.let { GenericExperiment(it) }
        viewModel.adsAnalytics.trackAdImpression(
            AdsAnalytics.AdPlatform.InHouse,
            AdsAnalytics.AdSource.Server,
            AdsAnalytics.AdFormat.Alert,
            alert.response.campaignId
        )
        viewModel.alertManager.notifyAlertShown("iap_promotion", alert.response.objectId)
    }
}
