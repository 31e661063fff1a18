package me.dravomex.raid.active

import app.functional.UnaryFunction
import me.dravomex.network.model.QueueInfoResponse

/**
 * Handles the queue info response. A missing costs or videoDiscount section counts as no offer.
 */
internal class StartAutoJoinFloatingWindowResponse(
  private val viewModel: ActiveRaidsTabViewModel,
) : UnaryFunction<Any?, Unit> {
  override fun invoke(response: Any?) {
    response as QueueInfoResponse
    // Offers the video discount first when one is available and not used yet; otherwise starts auto join directly.
    val videoDiscount =
      response.costs?.videoDiscount?.takeIf { videoDiscount ->
        videoDiscount.enabled && !videoDiscount.watched
      }
    // A disabled or already watched discount is never offered again.
    if (videoDiscount != null) {
      viewModel.eventsDispatcher.dispatchEvent(
        StartAutoJoinFloatingWindowDialog(videoDiscount, viewModel),
      )
    } else {
      viewModel.dispatchStartAutoJoinFloatingWindow()
    }
  }
}
