/*
 * Holds a tracker and a logger, both of type AnalyticsService, plus enums giving the string values
 * for the recap sharing method and for each way sharing can fail.
 */
package me.dravomex.recap

import analytics.core.AnalyticsService
import analytics.core.AnalyticsService as AnalyticsLogger

class RecapAnalytics(
  val tracker: AnalyticsService,
  val logger: AnalyticsLogger
) {

  enum class Method(val value: String) {
    Generic("generic");
  }

  enum class ShareFailReason(val value: String) {
    ImageDownloadFailed("image_download_failed"),
    SavingImageInStorageFailed("saving_image_in_storage_failed"),
    StartingShareOptionsDialogFailed("starting_share_options_dialog_failed");
  }
}
