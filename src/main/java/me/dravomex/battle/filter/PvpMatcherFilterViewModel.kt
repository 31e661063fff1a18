/*
 * Holds the three fields of the PvP room filter, each seeded from the battle manager's current
 * room and each with a derived label for display. The click methods dispatch handler objects to
 * the bound Events listener, which opens pickers that write back into these fields. The filter
 * method turns the fields into a FilterPvpRoom, pushes it to the manager, reloads the rooms and
 * closes the screen.
 */
package me.dravomex.battle.filter

import app.model3.FilterPvpRoom

import android.os.Parcelable
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.map
import app.logging.Logger2 as Logger
import me.dravomex.battle.BattleManager
import me.dravomex.battle.matcher.League
import me.dravomex.network.model.LevelInterval
import me.dravomex.network.model.RankInterval
import app.observable.MutableObservableData
import alert.support.SelectorDefinition
import viewmodel.BaseViewModel

class PvpMatcherFilterViewModel(
        val battleManager: BattleManager,
        logger: Logger
) : BaseViewModel(logger) {

    /**
     * Implemented by the fragment; the handlers dispatched below call only these two methods.
     */
    interface Events {
        fun finish()
        fun showSelector(selector: SelectorDefinition, callback: (Parcelable) -> Unit)
    }

    override val tag = "PvpMatcherFilterViewModel"

    /**
     * Dispatched events run through an executor on the main looper.
     */
    val events = EventsDispatcher<Events>(createExecutorOnMainLooper())

    /**
     * With no current room, or when fromValue returns null, the field starts null, meaning no
     * league filter.
     */
    val leagueField = MutableObservableData(League.fromValue(
        battleManager.getCurrentRoom()?.league
    ))
    val selectedLeagueText = leagueField.map(SelectedLeagueText)

    /**
     * The room's raw value is looked up in a map keyed by server value. Any key not in the map,
     * including the null from a missing room, gives null.
     */
    val rankIntervalField = MutableObservableData(RankInterval.byServerValue[
        battleManager.getCurrentRoom()?.rankInterval
    ])
    val selectedRankIntervalText = rankIntervalField.map(SelectedRankIntervalText)

    val levelIntervalField = MutableObservableData(LevelInterval.serverValueToInterval[
        battleManager.getCurrentRoom()?.levelInterval
    ])
    val selectedLevelIntervalText = levelIntervalField.map(SelectedLevelIntervalText)

    /**
     * Makes the picked values the room filter, reloads the rooms with it, then closes the screen.
     */
    fun onFilterButtonClicked() {
        // Each field is converted back to its server form, with null kept as null. For example, a
        // pick of only a rank gives FilterPvpRoom(null, that rank's serverValue, null).
        battleManager.currentRoom.onNext(FilterPvpRoom(leagueField.value?.value, rankIntervalField.value?.serverValue, levelIntervalField.value?.serverValue))
        battleManager.loadActivePvpRooms()
        // The close event is dispatched last, after the manager has the new filter and the reload
        // has been started.
        events.dispatchEvent(OnFilterButtonClicked)
    }

    fun onLevelIntervalFieldClicked() {
        events.dispatchEvent(OnLevelIntervalFieldClicked(this))
    }

    fun onRankIntervalFieldClicked() {
        events.dispatchEvent(OnRankIntervalFieldClicked(this))
    }

    fun onLeagueFieldClicked() {
        events.dispatchEvent(OnLeagueFieldClicked(this))
    }
}
