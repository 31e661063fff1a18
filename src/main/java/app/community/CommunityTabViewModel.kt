package app.community

import app.logging.Logger2
import viewmodel.BaseViewModel
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainDispatcher

class CommunityTabViewModel(
  logger: Logger2
) : BaseViewModel(logger) {

  override val tag: String = "CommunityTabViewModel"

  /**
   * Events are sent to the bound Listener on the main looper.
   */
  val events = EventsDispatcher<Listener>(mainDispatcher())

  interface Listener {
    fun onRefresh()
  }

}
