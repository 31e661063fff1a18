/*
 * Turns a remote-configured in-house promotion into one or two dialog definitions and hands them
 * to a PromotionCallback through an EventsDispatcher. When the promotion has an intro, the intro
 * dialog is shown first and its positive button opens the main dialog; otherwise the main dialog
 * is shown directly. Clicks and impressions are reported to AdsAnalytics, and the campaign is
 * marked shown in AlertManager.
 */
package me.dravomex.alert.promotion

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.logging2.ErrorReporter
import me.dravomex.ads.AdsAnalytics
import me.dravomex.ads.AdsAnalytics.AdFormat
import me.dravomex.ads.AdsAnalytics.AdPlatform
import me.dravomex.ads.AdsAnalytics.AdSource
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import me.dravomex.metadata.getLocalizedValue
import promotion.PromotionCallback
import alert.support.CountryProvider
import alert.support.DialogDefinition
import dev.icerock.moko.resources.desc.desc

class InHousePromotionHelper(
    private val alertManager: AlertManager,
    private val localeProvider: CountryProvider,
    private val adsAnalytics: AdsAnalytics,
    private val firebaseCrashlytics: ErrorReporter,
) {

    /**
     * The main dialog is built up front so the intro's positive button can reuse it; each text is
     * localized for the country from CountryProvider, and a null title stays null instead of
     * failing.
     */
    fun displayPromotionAlert(
        inHouse: Alert.InHouse,
        eventDispatcher: EventsDispatcher<out PromotionCallback>
    ) {
        val model = inHouse.promotion
        val dialogDefinition = DialogDefinition(
            title = model.title?.getLocalizedValue(localeProvider.getLocalCountryName())?.desc(),
            message = model.message.getLocalizedValue(localeProvider.getLocalCountryName()).desc(),
            positiveButton = model.positiveButton.getLocalizedValue(localeProvider.getLocalCountryName()).desc(),
            negativeButton = model.negativeButton.getLocalizedValue(localeProvider.getLocalCountryName()).desc(),
            onPositiveButtonClicked = {
                eventDispatcher.dispatchEvent {
                    // Failures while running the positive action or logging the click are recorded
                    // to the ErrorReporter and not rethrown out of the dispatched event.
                    try {
                        onPromotionMessage(model.positiveButtonAction)
                        adsAnalytics.trackAdClick(
                            AdPlatform.InHouse,
                            AdSource.RemoteConfig,
                            AdFormat.Alert,
                            model.campaignId
                        )
                    } catch (e: Throwable) {
                        firebaseCrashlytics.recordError(e)
                    }
                }
            }
        )
        // Only one branch runs, so each call marks the campaign shown and counts one impression,
        // both at the moment the first dialog is dispatched.
        if (model.intro != null) {
            val introDefinition = DialogDefinition(
                title = model.intro.title?.getLocalizedValue(localeProvider.getLocalCountryName())?.desc(),
                message = model.intro.message.getLocalizedValue(localeProvider.getLocalCountryName()).desc(),
                positiveButton = model.intro.positiveButton.getLocalizedValue(localeProvider.getLocalCountryName()).desc(),
                negativeButton = model.intro.negativeButton.getLocalizedValue(localeProvider.getLocalCountryName()).desc(),
                onPositiveButtonClicked = {
                    eventDispatcher.dispatchEvent {
                        // Opening the main dialog from the intro logs a click under the prefixed
                        // intro id; this handler logs no separate impression for the main dialog.
                        onPromotionSelected(dialogDefinition)
                        adsAnalytics.trackAdClick(
                            AdPlatform.InHouse,
                            AdSource.RemoteConfig,
                            AdFormat.Alert,
                            "intro/${model.campaignId}"
                        )
                    }
                }
            )
            // Intro analytics use ids such as "intro/summer" for campaign "summer", keeping intro
            // events apart from the main dialog's events.
            eventDispatcher.dispatchEvent {
                onPromotionSelected(introDefinition)
                alertManager.markInHousePromotionShown(model.campaignId)
                adsAnalytics.trackAdImpression(
                    AdPlatform.InHouse,
                    AdSource.RemoteConfig,
                    AdFormat.Alert,
                    "intro/${model.campaignId}"
                )
            }
        } else {
            eventDispatcher.dispatchEvent {
                onPromotionSelected(dialogDefinition)
                adsAnalytics.trackAdImpression(
                    AdPlatform.InHouse,
                    AdSource.RemoteConfig,
                    AdFormat.Alert,
                    model.campaignId
                )
                alertManager.markInHousePromotionShown(model.campaignId)
            }
        }
    }
}
