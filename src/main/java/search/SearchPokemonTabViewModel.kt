/*
 * Holds a log tag and an events dispatcher whose listener calls run on the main looper, with no
 * logic added beyond BaseViewModel.
 */
package search

import app.logging.Logger2
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import viewmodel.BaseViewModel

class SearchPokemonTabViewModel(
    logger: Logger2,
) : BaseViewModel(logger) {
    val events = EventsDispatcher<Listener>(createExecutorOnMainLooper())
    override val tag: String = "SearchPokemonTabViewModel"

    interface Listener {
        fun onEvent()
    }
}
