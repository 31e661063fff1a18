package app.community

import app.logging.Logger2
import app.threading.mainDispatcher
import app.viewmodel.BaseViewModel
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher

class CommunityTabViewModel(
  logger: Logger2
) : BaseViewModel(logger) {

  override val tag: String = "CommunityTabViewModel"

  /**
   * Events are sent to the bound Listener through mainDispatcher().
   */
  val events = EventsDispatcher<Listener>(mainDispatcher())

  interface Listener {
    fun onRefresh()
  }

}
