/*
 * Reads ad-related settings from remote config and replaces missing or invalid values.
 * Non-positive intervals fall back to fixed defaults, and empty or unparseable promotion JSON
 * yields null. A parse error is logged with the raw JSON and recorded.
 */
package ads2

import me.dravomex.alert.promotion.InHousePromotionModel
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import app.logging2.ErrorReporter
import kotlinx.serialization.builtins.ListSerializer
import ads.MessageUtils
import kotlinx.serialization.json.Json

class RemoteAdConfig(
    val remoteConfig: MPFirebaseRemoteConfig,
    val crashlytics: ErrorReporter
) {
    fun getDailyRewardInterval(): Long {
        // For example, a value of 0 or -5 returns 120000 ms, while 60000 is returned as is.
        return remoteConfig.getLong("daily_reward_interval_ms")
            .takeIf { it > 0L } ?: 120000L //2 min
    }
    
    fun getRewardedVideoReminderInterval(): Long {
        return remoteConfig.getLong("daily_rewarded_video_reminder_interval_ms")
            .takeIf { it > 0L } ?: 86400000L //1 day
    }
    
    fun getInHousePromotions(): List<InHousePromotionModel>? {
        // An empty string means no promotions are configured.
        val data = remoteConfig.getString("in_house_promotion").takeIf { it != "" }
        return if (data == null) null
        else try {
            Json.decodeFromString(ListSerializer(InHousePromotionModel.serializer()), data)
        } catch (ex: Exception) {
            MessageUtils.logMessage("In house promotion error Json: ", data, crashlytics)
            crashlytics.recordError(ex)
            null
        }
    }
}
