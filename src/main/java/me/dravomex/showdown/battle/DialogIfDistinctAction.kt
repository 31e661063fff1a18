/*
 * Hides the battle dialog that matches the player's new game state, then runs at most one
 * follow-up. A charged-move dialog stops the timer, dispatches the stage event, logs analytics,
 * may send the finalize request and resets the stage value. A shield dialog dispatches the
 * incoming-attack animation. The charged-move branch wins when both flags are set.
 */
package me.dravomex.showdown.battle

import androidx.lifecycle.MutableLiveData

import battlestate.BattleState

import me.dravomex.showdown.model.PlayerGameState
import me.dravomex.showdown.model.UserAction
import me.dravomex.showdown.model.UserActionRequest

class DialogIfDistinctAction(
    val viewModel: PvpShowdownBattleViewModel,
    val currentPlayerNewGameState: PlayerGameState,
    val isChargedMoveDialog: Boolean,
    val isShieldDialog: Boolean,
) : () -> Unit {
    override fun invoke() {
        // The !! throws when dialogTypeFor returns null, before anything is hidden.
        val currentDialog = viewModel.dialogTypeFor(currentPlayerNewGameState)!!
        viewModel.hideBattleDialog(currentDialog)
        when {
            isChargedMoveDialog -> {
                viewModel.timerDisposable?.dispose()
                // The stage is read once, so the event, analytics and request all report the same
                // stage.
                val stage = viewModel.chargedMoveStage.value
                viewModel.events.dispatchEvent(ChargedMoveStageDialog(stage))
                // Analytics runs only with a current Pokemon; a missing variant or move id is sent
                // as 0, so dex 25 without a variant gives "25,0".
                viewModel.currentPokemon.value?.let { pokemonState ->
                    val analyticsTracker = viewModel.analyticsTracker
                    val league = viewModel.league
                    val source = viewModel.source
                    val dexNumber = pokemonState.dexNumber
                    val variant = pokemonState.variant ?: 0
                    // The second charged move is reported when isChargedMoveDialogVisible is true,
                    // otherwise the first.
                    val moveId = (if (viewModel.isChargedMoveDialogVisible.value) {
                        pokemonState.chargedMove2Id
                    } else {
                        pokemonState.chargedMove1Id
                    }) ?: 0
                    analyticsTracker.analytics.logEvent(
                        "pt_showdown_user_action",
                        "user_action" to "charged_attack_finalized",
                        "league" to league.analyticsName(),
                        "source" to analyticsTracker.sourceName(source),
                        "pokemon_dex_variant" to "$dexNumber,$variant",
                        "move_id" to moveId,
                        // labels follow the declaration order of ChargedMoveStage
                        "stage" to when (stage.ordinal) {
                            // A fifth ChargedMoveStage constant would throw here.
                            0 -> "normal"
                            1 -> "nice"
                            2 -> "great"
                            3 -> "excellent"
                            else -> throw NoWhenBranchMatchedException()
                        },
                    )
                }
                // Send failures become a connection-error state instead of propagating; nothing is
                // sent when actions are disabled or the client is null.
                try {
                    if (viewModel.battlegroundActionsEnabled.value) {
                        viewModel.client?.let { client ->
                            client.sendRequest(
                                UserActionRequest(
                                    client.nextRequestId(),
                                    client.createTimeTraceRequest(),
                                    UserAction.FinalizeChargedMove(client.playerId, stage.value)
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    viewModel.logger.log(viewModel.logTag, "Exception: ${e.message}")
                    (viewModel.battleState.liveData as MutableLiveData<BattleState>).value =
                        BattleState.ConnectionErrorEvent(ConnectionErrorReason.UnsafeClientActionBody)
                }
                // Runs whether or not the send succeeded.
                viewModel.chargedMoveStageValue.value = 0
            }
            isShieldDialog -> {
                viewModel.events.dispatchEvent(ChargedAttackIncomingDialog)
            }
        }
    }
}
