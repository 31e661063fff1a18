package tradetab

import app.logging.Logger2
import viewmodel.BaseViewModel

/**
 * View model of the trade tab (TradeTabFragment): holds nothing but the logger; its toolbar title is fixed.
 */
class ToolbarViewModel(
  logger: Logger2
) : BaseViewModel(logger) {

  override val tag: String = "ToolbarViewModel"
}
