package me.dravomex.raid.active

import kotlin.jvm.internal.Lambda
import me.dravomex.alert.Alert

/**
 * Maps each Alert to a view event. Unmatched alerts do nothing, since this when has no else
 * branch.
 */
internal class CheckAlertsHandler(private val viewModel: ActiveRaidsTabViewModel) :
  Lambda<Unit>(1), (Alert) -> Unit {

  override fun invoke(alert: Alert) {
    // Branches are tried top to bottom and only the first match runs. Singleton alerts are matched
    // by equality and data-carrying alerts by type.
    when {
      alert == Alert.Refreshed -> viewModel.eventsDispatcher.dispatchEvent(RaidRatingPromptShown(viewModel))
      alert == Alert.Completed -> viewModel.eventsDispatcher.dispatchEvent(ShowBrideNorTutorialEvent(viewModel))
      alert == Alert.Cancelled -> viewModel.eventsDispatcher.dispatchEvent(DisableAutoJoinEvent(viewModel))

      // Dismissed, ItemAlert and Retry are deliberately left without an event.
      alert == Alert.Dismissed -> {
        // ignore
      }

      alert is Alert.ItemAlert -> {
        // ignored
      }

      alert is Alert.RaidRating -> {
        viewModel.eventsDispatcher.dispatchEvent(RaidRatingAlertAction(alert, viewModel))
      }

      alert is Alert.Count -> {
        viewModel.eventsDispatcher.dispatchEvent(RewardedVideoReminderAction(viewModel, alert))
      }

      alert is Alert.CodeQuantity -> {
        viewModel.eventsDispatcher.dispatchEvent(CodeQuantityAlertAction(viewModel, alert))
      }

      alert is Alert.Badge -> {
        viewModel.eventsDispatcher.dispatchEvent(BadgeAlertAction(viewModel, alert))
      }

      // The refund event is queued before the coupon id is logged.
      alert is Alert.Coupon2 -> {
        viewModel.eventsDispatcher.dispatchEvent(CouponAlertAction(alert, viewModel))
        viewModel.alertManager.notifyAlertShown("coupon_refund", alert.couponId)
      }

      alert is Alert.Reward -> {
        // A null description becomes an empty name, so RewardEvent always gets a string.
        val pokemonName = viewModel.textHelper.getPokemonName(alert.amount, variantId = alert.level) ?: ""
        viewModel.eventsDispatcher.dispatchEvent(RewardEvent(pokemonName, alert, viewModel))
      }

      alert is Alert.Message -> {
        viewModel.eventsDispatcher.dispatchEvent(ShowAlertMessageDialog(alert))
      }

      alert == Alert.Closed -> {
        viewModel.eventsDispatcher.dispatchEvent(ShowProfileVerifyDialog(viewModel))
      }

      alert is Alert.IapPromotion -> {
        viewModel.eventsDispatcher.dispatchEvent(ShowIapPromotionEvent(alert, viewModel))
      }

      alert is Alert.Skipped -> {
        viewModel.eventsDispatcher.dispatchEvent(ShowLocationRequestEvent(viewModel))
      }

      alert is Alert.Paused -> {
        viewModel.eventsDispatcher.dispatchEvent(ShowServerAlertEvent(viewModel))
      }

      alert == Alert.Started -> {
        viewModel.eventsDispatcher.dispatchEvent(ShowLocationPermissionEvent(viewModel))
      }

      alert == Alert.Loaded -> {
        viewModel.eventsDispatcher.dispatchEvent(ShowNotificationPermissionEvent(viewModel))
      }

      // InHouse alerts go to promotionHandler, which receives the dispatcher itself.
      alert is Alert.InHouse -> {
        viewModel.promotionHelper.displayPromotionAlert(alert, viewModel.eventsDispatcher)
      }

      alert == Alert.Retry -> {
        // ignored
      }
    }
  }
}
