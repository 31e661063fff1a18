/*
 * Picks the first in-house promotion whose campaign has no shown flag in preferences and emits it
 * as Alert.InHouse. If there is nothing to show, it fails with SkipAlert. This source only reads
 * the shown flags.
 */
package alert.core

import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

internal class InHousePromotionAlertSource(private val alertManager: AlertManager) : Single<Alert> {
    override fun subscribe(observer: SingleObserver<Alert>) {
        val parent = InHousePromotionAlertObserver(observer)
        observer.onSubscribe(parent)
        try {
            val promotions = alertManager.memberListHelper.getInHousePromotions()
            // A null list gives "No promotion available". An empty list, or one where every
            // campaign is flagged, gives "No new promotion to show", because firstOrNull returns
            // null.
            if (promotions != null) {
                // First promotion whose campaign has not been marked as shown yet
                val model = promotions.firstOrNull {
                    // The key is built per campaign; for campaignId 42 it is
                    // "in_house_promotion_shown/42". A missing key reads as false, so that
                    // campaign counts as new.
                    !alertManager.alertPreferences.prefs.getBoolean("in_house_promotion_shown/" + it.campaignId, false)
                }
                if (model == null) {
                    parent.onError(AlertManager.SkipAlert("No new promotion to show", null))
                } else {
                    parent.onSuccess(Alert.InHouse(model))
                }
            } else {
                parent.onError(AlertManager.SkipAlert("No promotion available", null))
            }
        } catch (t: Throwable) {
            // A throw from the helper or the preferences is sent to the downstream as an error.
            handleReaktiveError(t) { parent.onError(it) }
        }
    }
}
