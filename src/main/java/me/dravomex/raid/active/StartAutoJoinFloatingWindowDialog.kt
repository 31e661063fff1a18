package me.dravomex.raid.active

import app.functional.UnaryFunction
import app.icons.StringIds
import app.observable.StringResolver
import app.ui.style.toPrimaryColor
import alert.support.DialogDefinition
import me.dravomex.extensions.format
import me.dravomex.network.model.VideoDiscountOption
import kotlin.math.abs

/**
 * Shows the video discount offer: positive loads the rewarded video, neutral starts auto join
 * directly.
 */
internal class StartAutoJoinFloatingWindowDialog(
  private val videoDiscount: VideoDiscountOption,
  private val viewModel: ActiveRaidsTabViewModel,
) : UnaryFunction<Any?, Unit> {
  override fun invoke(viewEvents: Any?) {
    viewEvents as ActiveRaidsTabViewModel.ViewEvents
    // The cost is shown as its absolute value, so a cost of -20 reads as 20.
    viewEvents.onPromotionSelected(
      DialogDefinition(
        title = StringResolver.resolve(StringIds.autoJoinVideoDiscountTitle),
        message =
          format(
            StringIds.autoJoinVideoDiscountMessage,
            abs(videoDiscount.cost),
            StringResolver.resolve(toPrimaryColor(StringIds)),
          ),
        positiveButton = StringResolver.resolve(StringIds.autoJoinVideoDiscountPositive),
        neutralButton = StringResolver.resolve(StringIds.autoJoinVideoDiscountNeutral),
        onPositiveButtonClicked = StartAutoJoinFloatingWindowRetry(viewModel),
        onNeutralButtonClicked = StartAutoJoinFloatingWindowCancel(viewModel),
      ),
    )
  }
}
