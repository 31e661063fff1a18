/*
 * Builds the video-discount prompt and hands it to ViewEvents.onPromotionSelected when run with
 * the view's events. The positive button is wired to StartAutoJoinFloatingWindowRetry and the
 * neutral button to StartAutoJoinFloatingWindowCancel, and both share this dialog's view model.
 */
package me.dravomex.raid.active

import app.icons.StringIds
import app.observable.StringResolver
import app.ui.style.toPrimaryColor
import alert.support.DialogDefinition
import me.dravomex.extensions.format
import me.dravomex.network.model.VideoDiscountOption
import kotlin.math.abs

internal class StartAutoJoinFloatingWindowDialog(
  private val videoDiscount: VideoDiscountOption,
  private val viewModel: ActiveRaidsTabViewModel,
) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
  override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
    // The cost goes through abs, so a cost of -5 appears as 5 in the message.
    viewEvents.onPromotionSelected(
      DialogDefinition(
        title = StringResolver.resource(StringIds.autoJoinVideoDiscountTitle),
        message =
          format(
            StringIds.autoJoinVideoDiscountMessage,
            abs(videoDiscount.cost),
            StringResolver.resource(StringIds.toPrimaryColor()),
          ),
        positiveButton = StringResolver.resource(StringIds.autoJoinVideoDiscountPositive),
        neutralButton = StringResolver.resource(StringIds.autoJoinVideoDiscountNeutral),
        onPositiveButtonClicked = StartAutoJoinFloatingWindowRetry(viewModel),
        onNeutralButtonClicked = StartAutoJoinFloatingWindowCancel(viewModel),
      ),
    )
  }
}
