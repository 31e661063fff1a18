package bridenor

import app.logging.Logger2
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import me.dravomex.network.model.SomethingWentWrongOption
import viewmodel.BaseViewModel

class SomethingWentWrongViewModel(
    logger: Logger2,
) : BaseViewModel(logger) {

    /**
     * Receiver of events sent through events; each call carries the option the user picked, or
     * null when the user cancelled.
     */
    interface SomethingWentWrongEvents {
        fun onOptionSelected(option: SomethingWentWrongOption?)
    }

    override val tag = "SomethingWentWrongViewModel"

    // Events

    val events = EventsDispatcher<SomethingWentWrongEvents>(createExecutorOnMainLooper())

    /** The user chose [option] (null: closed without a choice); the sheet hears it through [events]. */
    fun onOptionSelected(option: SomethingWentWrongOption?) {
        events.dispatchEvent { onOptionSelected(option) }
    }
}
