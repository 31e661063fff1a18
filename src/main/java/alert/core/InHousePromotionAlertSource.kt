package alert.core

import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import p0.e_2
import w0.t_2
import w0.v_2

internal class InHousePromotionAlertSource(private val alertManager: AlertManager) : t_2 {
    override fun a(downstream: e_2) {
        val observer = downstream as v_2
        val parent = InHousePromotionAlertObserver(observer)
        // parent is handed downstream before promotions are read, so every outcome goes through
        // it.
        observer.c(parent)
        try {
            val promotions = alertManager.promotionRepository.getPromotions()
            if (promotions != null) {
                // First promotion whose campaign has not been marked as shown yet
                val model = promotions.firstOrNull {
                    // Marks are stored per campaign under "in_house_promotion_shown/" plus its id,
                    // defaulting to not shown.
                    !m9.b_2.a_2.a(alertManager.alertPreferences.settings, "in_house_promotion_shown/" + it.campaignId, false, 2, null)
                }
                // An empty list also lands here, as does one where every campaign is marked shown.
                if (model == null) {
                    parent.onError(AlertManager.SkipAlert("No new promotion to show", null))
                } else {
                    parent.onSuccess(Alert.InHouse(model))
                }
            } else {
                // Null means no list at all, which gets its own skip message.
                parent.onError(AlertManager.SkipAlert("No promotion available", null))
            }
        } catch (t: Throwable) {
            l0.s_2.l(t) { parent.onError(it) }
        }
    }
}
