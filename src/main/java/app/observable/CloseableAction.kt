/*
 * Adapts a lambda to Disposable, so that each call to close runs the lambda again.
 */
package app.observable

public class CloseableAction(private val action: () -> Unit) : Disposable {
  public override fun close() {
    this.action.invoke()
  }
}
