/*
 * Functional interface with one close method, so a lambda can implement it directly.
 */
package app.observable

public fun interface Disposable {
  public fun close()

  public companion object {
    public val DEFAULT: Int = 0
  }
}
