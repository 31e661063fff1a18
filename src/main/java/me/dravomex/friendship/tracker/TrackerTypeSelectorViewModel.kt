/*
 * Models choosing a tracker type. selectedType starts null, and both highlight flags and continue
 * availability are mapped from it, so writing selectedType alone updates all three. Help text
 * comes from the config's tutorial URL with null as its default, and help availability follows it.
 */
package me.dravomex.friendship.tracker

import app.logging.Logger2 as Logger
import app.observable.MutableObservableData
import viewmodel.BaseViewModel
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.map
import me.dravomex.extensions.ifNotNull
import me.dravomex.friendship.FriendshipConfig
import me.dravomex.network.model.FriendshipTrackerType
import recognition.toLiveDataWithDefault

class TrackerTypeSelectorViewModel(
    config: FriendshipConfig,
    logger: Logger,
) : BaseViewModel(logger) {

    interface TrackerTypeSelectorEvents {
        fun onTrackerTypeChosen(type: FriendshipTrackerType)
        fun showHelp(text: String)
    }

    override val tag = "TrackerTypeSelectorViewModel"

    /**
     * Events queued here reach the bound listener through an executor on the main looper.
     */
    val events = EventsDispatcher<TrackerTypeSelectorEvents>(createExecutorOnMainLooper())
    val selectedType = MutableObservableData<FriendshipTrackerType?>(null)
    val highlightPersonalPlan = selectedType.map(IsPersonalPlan)
    val highlightCollaborativePlan = selectedType.map(IsCollaborativePlan)
    val isContinueEnabled = selectedType.ifNotNull()
    val helpText = config.observableFriendshipTrackerTutorialUrl.toLiveDataWithDefault(null)
    val isHelpEnabled = helpText.ifNotNull()
}
