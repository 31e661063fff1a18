/*
 * Common contract for outcomes that report only whether they succeeded.
 */
package app.model3

interface Result {
  val isSuccess: Boolean
}
