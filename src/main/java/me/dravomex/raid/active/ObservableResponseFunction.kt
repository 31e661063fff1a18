/*
 * Acts as a reference bound to the view model's setResponse and receives each StatefulData holding
 * a bounty list. Only a loaded state changes the view model, setting autoJoinState,
 * notificationPermissionState and pendingDialogIndex from the same bounties list. Every other
 * state leaves them untouched.
 */
package me.dravomex.raid.active

import me.dravomex.raid.active.BoundReference as FunctionReferenceImpl
import me.dravomex.raid.bounty.BountyInformationList
import me.dravomex.repository.DataState
import me.dravomex.repository.StatefulData
import state.getValueOrNull
import state.toDataState

internal class ObservableResponseFunction(owner: ActiveRaidsTabViewModel) :
  FunctionReferenceImpl(
    1, owner, ActiveRaidsTabViewModel::class.java, "setResponse",
    "setResponse(Lme/dravomex/repository/StatefulData;)V", 0
  ), (StatefulData<BountyInformationList>) -> Unit {

  override fun invoke(state: StatefulData<BountyInformationList>) {
    val viewModel = this.receiver as ActiveRaidsTabViewModel

    if (state.toDataState() == DataState.STATE_LOADED) {

      // True when the list's hash differs from the stored "last_bounties_hash_code". A missing
      // list hashes to 0 here.
      val isFirstRequest =
        (state.getValueOrNull()?.bounties?.hashCode() ?: 0) !=
          viewModel.brideNorStore.getIntWithDefault("last_bounties_hash_code")

      viewModel.autoJoinState.value = isFirstRequest

      // False for a missing list and for an empty one, and true only when at least one bounty is
      // present.
      val shouldAsk = state.getValueOrNull()?.bounties.let {
        it != null && it.isNotEmpty()
      }

      viewModel.notificationPermissionState.value = shouldAsk
      // Kotlin's hashCode on a null receiver returns 0, so a missing list stores 0.
      viewModel.pendingDialogIndex =
        state.getValueOrNull()?.bounties.hashCode()
    }
  }
}
