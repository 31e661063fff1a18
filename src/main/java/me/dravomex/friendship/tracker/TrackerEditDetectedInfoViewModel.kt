/*
 * Holds an editable trainer name seeded from the detected info. The name's length drives both an
 * error message and the button state. The update click sends the current name to the attached
 * EventsListener through the main-looper dispatcher.
 */
package me.dravomex.friendship.tracker

import app.friendship4.EditDetectedInfoParams
import app.icons.StringIds
import app.logging.Logger2
import app.observable.StringResolver
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import viewmodel.BaseViewModel

public class TrackerEditDetectedInfoViewModel(
    @JvmField val detectedInfo: EditDetectedInfoParams,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag: String = "TrackerEditDetectedInfoViewModel"

    public val eventsDispatcher: EventsDispatcher<EventsListener> = EventsDispatcher(createExecutorOnMainLooper())

    @JvmField internal val username = MutableLiveData(detectedInfo.trainerName)

    // Names must be between 3 and 15 characters long
    private val _displayError = username.map { it.length < 3 || it.length > 15 }
    /**
     * Example: "Al" (2 characters) yields the invalidUsername string, while a 3 to 15 character
     * name yields null, meaning no error.
     */
    public val error = _displayError.map {
        if (it) { StringResolver.resource(StringIds.invalidUsername) } else { null }
    }

    /**
     * The negation of the same length check, so the button is enabled exactly when no error is
     * shown.
     */
    public val buttonEnabled = _displayError.map { !it }

    public fun onUpdateProfileButtonClicked() {
        eventsDispatcher.dispatchEvent { updateProfile(username.value) }
    }

    public interface EventsListener { public fun updateProfile(username: String) }

    /** The edit step's listener as its fragment names it: the name the user confirms is the changed trainer name. */
    public interface InteractionListener : EventsListener {
        public fun onTrainerNameChanged(trainerName: String)

        /**
         * Default forwarding, so implementers supply only onTrainerNameChanged and receive the
         * name passed to updateProfile.
         */
        override fun updateProfile(username: String): Unit = onTrainerNameChanged(username)
    }
}
