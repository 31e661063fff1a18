/*
 * Shows the rank picker and sends the chosen rank to the profile service, then reports the outcome
 * to analytics and the screen. The picker lists every Rank value in declaration order, each
 * labelled with its display text. The selection callback turns the model's isRankSelectionPending
 * off, replaces any earlier request, and restores the flag when the request terminates. Errors and
 * non-success replies each log their own failure reason. Every failure shows the generic
 * rank-selection error, except a reply that carries its own server message.
 */
package me.dravomex.battle.matcher

import alert.support.PickerOption
import alert.support.SelectorDefinition
import kotlin.collections.toList as arrayCopy
import app.icons.StringIds
import app.observable.StringResolver
import app.pvp.matcher.toDisplayText
import com.badoo.reaktive.single.subscribe
import app.util.errorCategory
import com.badoo.reaktive.single.doOnAfterTerminate
import me.dravomex.battle.BattleAnalytics

internal class TrainerRankBannerClickHandler(
    private val model: PvpMatcherTabViewModel,
) : (PvpMatcherTabViewModel.Events) -> Unit {
    override fun invoke(events: PvpMatcherTabViewModel.Events) {
        events.showSelectionDialog(
            SelectorDefinition(
                StringResolver.resource(StringIds.selectRankTitle),
                null,
                Rank.values().arrayCopy().map { rank ->
                    PickerOption(
                        text = rank.toDisplayText(),
                        value = rank,
                    )
                },
                null,
            )
        ) { selection ->
            val rank = selection as Rank?
            rank?.value?.let { selectedRank ->
                model.isRankSelectionPending.value = false
                // A null selection, or a rank whose value is null, does nothing. Disposing the
                // previous request stops its callbacks, so only the latest selection reports a
                // result.
                model.rankSelectionDisposable?.dispose()
                // doOnAfterTerminate resets the pending flag after either onSuccess or onError has
                // run. A thrown error is recorded, logged with its errorCategory, and shown as the
                // generic message.
                model.rankSelectionDisposable = model.profileManager
                    .updateUserRank(selectedRank)
                    // Reaktive doOnAfter operator
                    .doOnAfterTerminate { model.isRankSelectionPending.value = true }
                    .subscribe(
                        onError = { exception ->
                            model.firebaseCrashlytics.recordError(exception)
                            model.battleAnalytics.logRankEditFailed(
                                rank = selectedRank,
                                reason = errorCategory(exception)
                            )
                            model.eventsDispatcher.dispatchEvent { showMessage(StringResolver.resource(StringIds.rankSelectionErrorMessage)) }
                        },
                        onSuccess = { response ->
                            if (response.isSuccess) {
                                model.battleAnalytics.reportRankEdited(selectedRank)
                            } else {
                                // Codes 2 and 1 show the same generic message and differ only in
                                // the analytics reason.
                                when (response.resultCode) {
                                    2 -> {
                                        model.battleAnalytics.reportRankEditFailed(
                                            rank = selectedRank,
                                            reason = BattleAnalytics.EditRankFailureReason.NotAuthorized
                                        )
                                        model.eventsDispatcher.dispatchEvent { showMessage(StringResolver.resource(StringIds.rankSelectionErrorMessage)) }
                                    }

                                    1 -> {
                                        model.battleAnalytics.reportRankEditFailed(
                                            rank = selectedRank,
                                            reason = BattleAnalytics.EditRankFailureReason.ValidationError
                                        )
                                        model.eventsDispatcher.dispatchEvent { showMessage(StringResolver.resource(StringIds.rankSelectionErrorMessage)) }
                                    }

                                    else -> {
                                        // A server message is shown as is and logged as
                                        // ServerErrorWithMessage; otherwise the failure is logged
                                        // as ServerError and the generic text is shown.
                                        if (response.message != null) {
                                            model.battleAnalytics.reportRankEditFailed(
                                                rank = selectedRank,
                                                reason = BattleAnalytics.EditRankFailureReason.ServerErrorWithMessage
                                            )
                                            model.eventsDispatcher.dispatchEvent { showMessage(StringResolver.raw(response.message)) }
                                        } else {
                                            model.battleAnalytics.reportRankEditFailed(
                                                rank = selectedRank,
                                                reason = BattleAnalytics.EditRankFailureReason.ServerError
                                            )
                                            model.eventsDispatcher.dispatchEvent { showMessage(StringResolver.resource(StringIds.rankSelectionErrorMessage)) }
                                        }

                                    }
                                }
                            }
                        },
                    )
            }
        }
    }
}
