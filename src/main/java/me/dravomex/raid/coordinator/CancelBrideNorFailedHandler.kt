package me.dravomex.raid.coordinator

/**
 * Error callback for closeBrideNor: logs the failure, shows the close error, and reports the
 * throwable.
 */
class CancelBrideNorFailedHandler constructor(
    private val viewModel: RaidCoordinatorViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.logger.debug(viewModel.logTag, "Close raid room failed", e)
        viewModel.events.dispatchEvent(CancelBrideNorFailedMessage())
        viewModel.firebaseCrashlytics.recordError(e)
    }
}
