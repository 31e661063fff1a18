/*
 * Derives display values for a subscription status panel from one SubscriptionInfo: packet
 * presence, badge text, alpha, status text and icon. These are all fixed at construction. Only
 * displayEnabled reacts later, through writes to isEnabledLiveData.
 */
package me.dravomex.subscription

import app.core2.AppModeChecks
import app.core2.AppState
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import app.icons.DrawableIds
import me.dravomex.extensions.fromResId
import me.dravomex.subscription.model.SubscriptionInfo
import me.dravomex.subscription.model.SubscriptionState
import app.raid3.BrideNorUtilsKt
import text.StringDesc

class SubscriptionStatusInfoViewModel(
    val onDismiss: (() -> Unit)?,
    subscriptionInfo: SubscriptionInfo,
    initialStatusIcon: StringDesc? = null,
    iconWhenState1: StringDesc? = null,
    iconWhenState3: StringDesc? = null,
    isSubscriptionEnabled: Boolean,
    initiallyEnabled: Boolean = true
) {
    /**
     * A null discount counts as 0, so this is false for null or 0; for example, 5 gives true.
     */
    val hasPackets = (subscriptionInfo.discountAmount ?: 0) != 0
    val isNotSubscribed = subscriptionInfo.state == SubscriptionState.NotSubscribed
    val badgeText = subscriptionInfo.discountAmount?.let { fromResId(-it) }

    /**
     * Only AlreadyUsed is dimmed to 0.25; every other state, null included, stays at 1.
     */
    val alpha = if (subscriptionInfo.state == SubscriptionState.AlreadyUsed) 0.25f else 1f

    /**
     * Writing here re-evaluates displayEnabled, which only changes the result for AlreadyUsed.
     */
    val isEnabledLiveData = MutableLiveData(initiallyEnabled)

    // Hidden when not subscribed; an already used subscription shows only while enabled and in an active app mode
    val displayEnabled = isEnabledLiveData.map { enabled ->
        isSubscriptionEnabled && when (subscriptionInfo.state) {
            // Any other state, including Usable, NotEligible and null, shows whenever
            // isSubscriptionEnabled holds.
            SubscriptionState.NotSubscribed -> false
            // AppState.currentApp is read only when the enabled value changes.
            SubscriptionState.AlreadyUsed -> enabled && AppModeChecks.isAppModeActive(AppState.currentApp)
            else -> true
        }
    }

    /**
     * Only NotEligible and AlreadyUsed have body text; a null state gives none.
     */
    val statusTextRes: Int? = when (subscriptionInfo.state) {
        SubscriptionState.AlreadyUsed -> BrideNorUtilsKt.getIntValue(DrawableIds.voucherAlreadyUsedDialogBodyText)
        SubscriptionState.NotEligible -> BrideNorUtilsKt.getIntValue(DrawableIds.voucherActivatedDialogBodyText)
        null, SubscriptionState.NotSubscribed, SubscriptionState.Usable -> null
    }

    val hasStatusText = statusTextRes != null

    /**
     * Mutable, so callers can replace the icon later. Usable takes iconWhenState3, NotEligible
     * takes iconWhenState1, and AlreadyUsed takes initialStatusIcon.
     */
    var statusIcon: StringDesc? = when (subscriptionInfo.state) {
        SubscriptionState.Usable -> iconWhenState3
        SubscriptionState.NotEligible -> iconWhenState1
        SubscriptionState.AlreadyUsed -> initialStatusIcon
        SubscriptionState.NotSubscribed, null -> null
    }
}
