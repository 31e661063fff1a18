/*
 * Sets model.isSending to true when invoked; it takes no arguments.
 */
package me.dravomex.conversation.bridenor

internal class OnSendButtonClicked11(
  private val model: BrideNorViewModel
) : () -> Unit {

  override fun invoke() {
    model.isSending.setValue(true)
  }
}
