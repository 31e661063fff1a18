/*
 * Failure callback for message sends that discards the error it receives.
 */
package me.dravomex.conversation.directmessage

object SendMessageErrorHandler : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    // Nothing to do
  }
}
