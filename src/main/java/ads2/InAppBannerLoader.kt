/*
 * Reads a banner ad definition as JSON from remote config and delivers it as a Reaktive Single of
 * StaticInAppBannerAd. All the work runs synchronously inside subscribe. It starts after the
 * observer has received an InAppBannerSubscriber as its Disposable.
 */
package ads2

import kotlinx.serialization.json.Json
import me.dravomex.ads.loader.AdLoadFailed
import me.dravomex.network.model.StaticInAppBannerAd
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

class InAppBannerLoader(val config: RemoteAdConfig) : Single<StaticInAppBannerAd> {
    override fun subscribe(observer: SingleObserver<StaticInAppBannerAd>) {
        val emitter = observer
        val subscriber = InAppBannerSubscriber(emitter)
        emitter.onSubscribe(subscriber)
        try {
            // An empty string counts as unset and maps to null.
            val data: String? = config.remoteConfig.getString("in_app_banner_ad").takeIf { it != "" }
            if (data == null) {
                subscriber.onError(AdLoadFailed)
            } else {
                try {
                    val ad: StaticInAppBannerAd = Json.decodeFromString(StaticInAppBannerAd.serializer(), data)
                    subscriber.onSuccess(ad)
                } catch (ex: Exception) {
                    // A parse failure logs the raw JSON and records the exception, then surfaces
                    // as AdLoadFailed, like a missing value.
                    config.crashlytics.logMessage("Custom Banner Ad Serialize Error Json: $data")
                    config.crashlytics.recordError(ex)
                    subscriber.onError(AdLoadFailed)
                }
            }
        } catch (t: Throwable) {
            // Covers throws from the config read itself.
            handleReaktiveError(t) { subscriber.onError(it) }
        }
    }
}
