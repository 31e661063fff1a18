package me.dravomex.conversation.bridenor

internal class OnSendButtonClicked12(private val model: BrideNorViewModel) : (Throwable) -> Unit {

  override fun invoke(throwable: Throwable) {
    // Logs and reports the error first, then tells the user, then logs it as a crash-report message.
    model.logger.error(model.logTag, "Error occurred during sending message", throwable)
    model.firebaseCrashlytics.recordError(throwable)
    model.events.dispatchEvent(OnSendButtonClicked121)
    model.firebaseCrashlytics.logMessage(throwable.toString())
  }
}
