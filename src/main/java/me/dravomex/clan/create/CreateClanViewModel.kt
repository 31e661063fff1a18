/*
 * Tracks which step of clan creation is showing and relays the creation result to the screen.
 * state starts at ClanLocation and feeds two derived flags, so exactly one of the two step views
 * is visible at a time. detailsArguments carries the details step's input. onClanCreated
 * dispatches an OnClanCreatedAction, which runs on the main looper.
 */
package me.dravomex.clan.create

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import app.observable.readOnly
import app.logging.Logger2
import me.dravomex.clan.create.details.CreateClanDetailsViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import viewmodel.BaseViewModel

class CreateClanViewModel(
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag = "CreateClanViewModel"

    interface CreateClanListener {
        fun openClan(clanId: String)

        fun finish()
    }

    /**
     * Events run on the main looper against the bound CreateClanListener.
     */
    val events: EventsDispatcher<CreateClanListener> = EventsDispatcher(createExecutorOnMainLooper())

    enum class State {
        ClanLocation,
        ClanDetails
    }

    /**
     * Changing this value switches the visible step through the two flags below.
     */
    val state = MutableObservableData<State>(State.ClanLocation)

    var detailsArguments: CreateClanDetailsViewModel.Params? = null

    /** The details step's params under the name the create-clan fragment uses: the same value as detailsArguments. */
    var clanDetailsScreenParams: CreateClanDetailsViewModel.Params?
        get() = detailsArguments
        set(value) {
            detailsArguments = value
        }

    /** A created clan is opened (or, without an id, the flow is left). */
    fun onClanCreated(event: CreateClanDetailsViewModel.NavigationEvent.ClanCreated) {
        events.dispatchEvent(OnClanCreatedAction(event))
    }

    val clanLocationVisible: ObservableData<Boolean> = state.map { it == State.ClanLocation }.readOnly()

    val clanDetailsVisible: ObservableData<Boolean> = state.map { it == State.ClanDetails }.readOnly()
}
