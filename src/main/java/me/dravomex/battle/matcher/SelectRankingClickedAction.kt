/*
 * Opens a rank picker and, when a rank is chosen, sends it to the profile manager, reporting the
 * outcome to analytics and to the view. It is dispatched as a view event and works on the view
 * model's loading flag, subscription and event dispatcher. The update runs on the IO scheduler and
 * its result is observed on the main scheduler. A thrown error is recorded to the error reporter
 * and logged to analytics. Every failure ends with a dialog followed by finish.
 */
package me.dravomex.battle.matcher

import alert.support.PickerOption
import alert.support.SelectorDefinition
import android.os.Parcelable
import app.icons.StringIds
import app.observable.StringResolver.raw as rawText
import app.observable.StringResolver.resource as res
import app.pvp.matcher.toDisplayText
import app.util.errorCategory
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.subscribe as unhandledErrorCallback
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.doOnAfterTerminate
import kotlin.collections.toList as arranged
import me.dravomex.battle.BattleAnalytics

internal class SelectRankingClickedAction(
    private val model: PvpMatcherOnboardingRankSelectorViewModel
) : (PvpMatcherOnboardingRankSelectorViewModel.View) -> Unit {

    override fun invoke(view: PvpMatcherOnboardingRankSelectorViewModel.View) {
        view.showRankPicker(
            definition = SelectorDefinition(
                res(StringIds.selectRankTitle),
                null,
                Rank.values().arranged().map {
                    PickerOption(
                        text = it.toDisplayText(),
                        value = it
                    )
                },
                null
            ),
            onChoose = { rank: Parcelable? ->
                rank?.let {
                    // A null choice changes nothing; a non-null choice is the Rank that was set as
                    // the option value above.
                    val rankSelected = (rank as Rank).value
                    model.apply {
                        loading.value = true

                        // Disposing any earlier update first keeps only the latest request live,
                        // so a stale response cannot clear loading or show a dialog after a newer
                        // choice.
                        rankSubscription?.dispose()
                        // updateUserRank receives the rank's value field rather than the enum
                        // itself, and the analytics calls below use the same value.
                        rankSubscription = profileManager.updateUserRank(rankSelected)
                            .subscribeOn(ioScheduler)
                            .observeOn(mainScheduler)
                            .doOnAfterTerminate {
                                // Runs after both success and error, so the loading flag returns
                                // to false and the content reappears on every outcome.
                                loading.value = false
                            }
                            .unhandledErrorCallback(
                                onError = {
                                    firebaseCrashlytics.recordError(it)
                                    analytics.logRankEditFailed(
                                        rank = rankSelected,
                                        reason = errorCategory(it)
                                    )
                                    events.dispatchEvent { showDialog(res(StringIds.errorGeneric)); finish() }
                                },
                                onSuccess = { response ->
                                    if (response.isSuccess) {
                                        analytics.reportRankEdited(rankSelected)
                                        // Success is the only outcome that does not dispatch
                                        // finish.
                                        events.dispatchEvent { onRankUpdated() }
                                    } else {
                                        // A failed response is classified in order: result code 1
                                        // as a validation error, 2 as not authorized, then a
                                        // server message if one is present, otherwise a plain
                                        // server error; the first match wins.
                                        when {
                                            response.resultCode == 1 -> {
                                                analytics.reportRankEditFailed(
                                                    rankSelected,
                                                    BattleAnalytics.EditRankFailureReason.ValidationError
                                                )
                                                events.dispatchEvent { showDialog(res(StringIds.errorGeneric)); finish() }
                                            }
                                            response.resultCode == 2 -> {
                                                analytics.reportRankEditFailed(
                                                    rankSelected,
                                                    BattleAnalytics.EditRankFailureReason.NotAuthorized
                                                )
                                                events.dispatchEvent { showDialog(res(StringIds.errorGeneric)); finish() }
                                            }
                                            // Only this branch shows the server's own text; every
                                            // other failure shows the generic error string.
                                            response.message != null -> {
                                                analytics.reportRankEditFailed(
                                                    rankSelected,
                                                    BattleAnalytics.EditRankFailureReason.ServerErrorWithMessage
                                                )
                                                events.dispatchEvent {
                                                    showDialog(rawText(response.message)); finish()
                                                }
                                            }
                                            else -> {
                                                analytics.reportRankEditFailed(
                                                    rankSelected,
                                                    BattleAnalytics.EditRankFailureReason.ServerError
                                                )
                                                events.dispatchEvent { showDialog(res(StringIds.errorGeneric)); finish() }
                                            }
                                        }
                                    }
                                }
                            )
                    }
                }
            }
        )
    }
}
