/*
 * Holds the state of a rank selection screen: a loading flag, a content flag derived from it, and
 * the disposable for a pending rank update. Clicking select dispatches a
 * SelectRankingClickedAction, which opens the picker and then drives these fields.
 */
package me.dravomex.battle.matcher

import android.os.Parcelable
import alert.support.SelectorDefinition
import com.badoo.reaktive.disposable.Disposable
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.observable.MutableObservableData
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.map
import me.dravomex.battle.BattleAnalytics
import me.dravomex.profile.ProfileManager
import text.StringDesc
import viewmodel.BaseViewModel

class PvpMatcherOnboardingRankSelectorViewModel(
    val profileManager: ProfileManager,
    val analytics: BattleAnalytics,
    val firebaseCrashlytics: ErrorReporter,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag: String = "PvpMatcherOnboardingRankSelectorViewModel"

    val events = EventsDispatcher<View>(createExecutorOnMainLooper())

    val loading = MutableObservableData(false)

    /**
     * True whenever loading is false, so content hides while a rank update is running.
     */
    val displayContent = loading.map { !it }

    var rankSubscription: Disposable? = null

    fun onSelectRankingClicked() {
        events.dispatchEvent(SelectRankingClickedAction(this))
    }

    interface View {
        fun showDialog(message: StringDesc)
        fun onRankUpdated()
        fun finish()
        fun showRankPicker(definition: SelectorDefinition, onChoose: (Parcelable?) -> Unit)
    }
}
