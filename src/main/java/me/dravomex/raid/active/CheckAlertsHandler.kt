/*
 * Turns each Alert into a view event and hands it to the view model's eventsDispatcher. Each event
 * is built from the view model and, where the alert carries data, from the alert itself. Alerts
 * compared with == are matched by equality and the rest by type, and only the first matching
 * branch runs. Coupon2 also reports itself to alertManager, InHouse goes to promotionHelper, and
 * ignored or unmatched alerts have no effect.
 */
package me.dravomex.raid.active

import kotlin.jvm.internal.Lambda
import me.dravomex.alert.Alert
import me.dravomex.raid.active.BadgeAlertAction as BadgeEvent
import me.dravomex.raid.active.DisableAutoJoinEvent as CancelledEvent
import me.dravomex.raid.active.ShowProfileVerifyDialog as ClosedEvent
import me.dravomex.raid.active.CodeQuantityAlertAction as CodeQuantityEvent
import me.dravomex.raid.active.ShowBrideNorTutorialEvent as CompletedEvent
import me.dravomex.raid.active.RewardedVideoReminderAction as CountEvent
import me.dravomex.raid.active.CouponAlertAction as CouponRefundEvent
import me.dravomex.raid.active.ShowIapPromotionEvent as IapPromotionEvent
import me.dravomex.raid.active.ShowNotificationPermissionEvent as LoadedEvent
import me.dravomex.raid.active.ShowAlertMessageDialog as MessageEvent
import me.dravomex.raid.active.ShowServerAlertEvent as PausedEvent
import me.dravomex.raid.active.RaidRatingAlertAction as RaidRatingEvent
import me.dravomex.raid.active.RaidRatingPromptShown as RefreshedEvent
import me.dravomex.raid.active.ShowLocationRequestEvent as SkippedEvent
import me.dravomex.raid.active.ShowLocationPermissionEvent as StartedEvent

internal class CheckAlertsHandler(private val viewModel: ActiveRaidsTabViewModel) :
  Lambda<Unit>(1), (Alert) -> Unit {

  /**
   * The when has no else branch, so an alert that matches none of the cases returns without doing
   * anything.
   */
  override fun invoke(alert: Alert) {
    when {
      alert == Alert.Refreshed -> viewModel.eventsDispatcher.dispatchEvent(RefreshedEvent(viewModel))
      alert == Alert.Completed -> viewModel.eventsDispatcher.dispatchEvent(CompletedEvent(viewModel))
      alert == Alert.Cancelled -> viewModel.eventsDispatcher.dispatchEvent(CancelledEvent(viewModel))

      // Dismissed, ItemAlert and Retry fall into empty branches, so no event is dispatched for
      // them.
      alert == Alert.Dismissed -> {
        // ignore
      }

      alert is Alert.ItemAlert -> {
        // ignored
      }

      alert is Alert.RaidRating -> {
        // RaidRatingEvent takes the alert first, while CountEvent and the next two take the view
        // model first, so keep each constructor's argument order.
        viewModel.eventsDispatcher.dispatchEvent(RaidRatingEvent(alert, viewModel))
      }

      alert is Alert.Count -> {
        viewModel.eventsDispatcher.dispatchEvent(CountEvent(viewModel, alert))
      }

      alert is Alert.CodeQuantity -> {
        viewModel.eventsDispatcher.dispatchEvent(CodeQuantityEvent(viewModel, alert))
      }

      alert is Alert.Badge -> {
        viewModel.eventsDispatcher.dispatchEvent(BadgeEvent(viewModel, alert))
      }

      alert is Alert.Coupon2 -> {
        viewModel.eventsDispatcher.dispatchEvent(CouponRefundEvent(alert, viewModel))
        // This runs after the dispatch and reports the alert under the "coupon_refund" key with
        // its couponId.
        viewModel.alertManager.notifyAlertShown("coupon_refund", alert.couponId)
      }

      alert is Alert.Reward -> {
        // The name is looked up from amount, with level as the variant. A null lookup becomes "",
        // so RewardEvent always receives a String.
        val pokemonName = viewModel.textHelper.getPokemonName(alert.amount, variantId = alert.level) ?: ""
        viewModel.eventsDispatcher.dispatchEvent(RewardEvent(pokemonName, alert, viewModel))
      }

      alert is Alert.Message -> {
        viewModel.eventsDispatcher.dispatchEvent(MessageEvent(alert))
      }

      alert == Alert.Closed -> {
        viewModel.eventsDispatcher.dispatchEvent(ClosedEvent(viewModel))
      }

      alert is Alert.IapPromotion -> {
        viewModel.eventsDispatcher.dispatchEvent(IapPromotionEvent(alert, viewModel))
      }

      alert is Alert.Skipped -> {
        viewModel.eventsDispatcher.dispatchEvent(SkippedEvent(viewModel))
      }

      alert is Alert.Paused -> {
        viewModel.eventsDispatcher.dispatchEvent(PausedEvent(viewModel))
      }

      alert == Alert.Started -> {
        viewModel.eventsDispatcher.dispatchEvent(StartedEvent(viewModel))
      }

      alert == Alert.Loaded -> {
        viewModel.eventsDispatcher.dispatchEvent(LoadedEvent(viewModel))
      }

      // No event is built here; the alert and the dispatcher are passed to promotionHelper
      // instead.
      alert is Alert.InHouse -> {
        viewModel.promotionHelper.displayPromotionAlert(alert, viewModel.eventsDispatcher)
      }

      alert == Alert.Retry -> {
        // ignored
      }
    }
  }
}
