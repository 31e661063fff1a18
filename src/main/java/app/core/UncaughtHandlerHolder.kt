package app.core

import com.badoo.reaktive.utils.createDefaultUncaughtErrorHandler

object UncaughtHandlerHolder {
  // Holds the handler for uncaught errors, starting with the default one.
  val handlers: r7.c_2<(Throwable) -> Unit> =
      r7.c_2<(Throwable) -> Unit>(createDefaultUncaughtErrorHandler())
}
