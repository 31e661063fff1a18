/*
 * Declares a view model that exposes an AuthManager and a dispatcher through which a view receives
 * login, message, refresh and floating-window callbacks on the main looper.
 */
package app.nav

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import auth.AuthManager
import app.logging.Logger2
import viewmodel.BaseViewModel
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.StringDesc as MessageText

class MessageBoxTabViewModel(
  val authManager: AuthManager,
  logger: Logger2
) : BaseViewModel(logger) {
  override val tag: String = "MessageBoxTabViewModel"

  /**
   * Listener callbacks are dispatched through the main-looper executor rather than invoked
   * directly.
   */
  val events: EventsDispatcher<Listener> = EventsDispatcher(createExecutorOnMainLooper())

  /**
   * Implemented by the observing view, which the view model reaches only through events.
   */
  interface Listener {
    public fun onLoginRequired()

    public fun onMessage(message: MessageText)

    public fun onRefresh()

    public fun onShowFloatingWindow()
  }
}
