package me.dravomex.conversation.bridenor

internal class OnSendButtonClicked12(private val model: BrideNorViewModel) : (Throwable) -> Unit {

  override fun invoke(throwable: Throwable) {
    // Logs and reports the error first, then tells the user, then hands it to errorHandler.
    model.logger.logError(model.logTag, "Error occurred during sending message", throwable)
    model.crashReporter.report(throwable)
    model.events.dispatchEvent(OnSendButtonClicked121)
    model.errorHandler.handle(throwable)
  }
}
