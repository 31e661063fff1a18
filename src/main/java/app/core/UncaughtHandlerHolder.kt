@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import com.badoo.reaktive.utils.createDefaultUncaughtErrorHandler

object UncaughtHandlerHolder {
  // Holds the handler for uncaught errors, starting with the default one.
  val handlers: com.badoo.reaktive.utils.atomic.AtomicReference<(Throwable) -> Unit> =
      com.badoo.reaktive.utils.atomic.AtomicReference<(Throwable) -> Unit>(createDefaultUncaughtErrorHandler())
}
