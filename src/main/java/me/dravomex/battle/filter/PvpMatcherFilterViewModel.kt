package me.dravomex.battle.filter

import android.os.Parcelable
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.a
import app.logging.Logger2 as Logger
import me.dravomex.battle.BattleManager
import me.dravomex.battle.matcher.League
import me.dravomex.network.model.LevelInterval
import me.dravomex.network.model.RankInterval
import app.observable.MutableObservableData
import alert.support.SelectorDefinition
import threading.ExecutorProvider
import viewmodel.BaseViewModel

/**
 * Holds the chosen league, rank interval and level interval, starting from the current room's
 * values.
 */
class PvpMatcherFilterViewModel(
        val battleManager: BattleManager,
        logger: Logger
) : BaseViewModel(logger) {

    interface Events {
        fun finish()
        fun showSelector(selector: SelectorDefinition, callback: (Parcelable) -> Unit)
    }

    override val tag = "PvpMatcherFilterViewModel"

    /**
     * Events go through the main-thread executor, so listeners may touch views.
     */
    val events = EventsDispatcher<Events>(ExecutorProvider.mainThreadExecutor())

    val leagueField = MutableObservableData(League.fromValue(
        battleManager.currentRoom?.league
    ))
    val selectedLeagueText = leagueField.a(SelectedLeagueText)

    /**
     * No current room, or a server value with no entry in byServerValue, leaves the field null.
     */
    val rankIntervalField = MutableObservableData(RankInterval.byServerValue[
        battleManager.currentRoom?.rankInterval
    ])
    val selectedRankIntervalText = rankIntervalField.a(SelectedRankIntervalText)

    val levelIntervalField = MutableObservableData(LevelInterval.byServerValue[
        battleManager.currentRoom?.levelInterval
    ])
    val selectedLevelIntervalText = levelIntervalField.a(SelectedLevelIntervalText)

}
