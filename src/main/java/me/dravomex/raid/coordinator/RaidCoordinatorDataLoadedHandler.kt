/*
 * Copies a successful load of BrideNor info and membership into the coordinator view model's
 * observable fields. Non-success states are ignored, so the fields keep their previous values.
 */
package me.dravomex.raid.coordinator

import app.icons.StringIds
import app.observable.StringResolver
import app.raid.hasMember
import me.dravomex.extensions.format
import me.dravomex.network.model.CounterInformation
import me.dravomex.network.model.BrideNorInfoResponse
import me.dravomex.network.model.BrideNorResponse
import app.resource.Resource as StatefulData
import recognition.isRaidActive

class RaidCoordinatorDataLoadedHandler(private val receiver: RaidCoordinatorViewModel): Function1<StatefulData<*>, Unit> {
  override fun invoke(state: StatefulData<*>, ) {
    if (state is StatefulData.Success<*>) {
      // The payload must be a Pair of BrideNorInfoResponse and BrideNorResponse, or these casts
      // throw.
      val loaded = state.data as Pair<*, *>
      val brideNorInfo = loaded.first as BrideNorInfoResponse
      val brideNorResponse = loaded.second as BrideNorResponse
      val brideNorModel = brideNorInfo.brideNor
      val pkmLabel = receiver.textHelper.getPokemonLabel(brideNorModel?.dex, brideNorModel?.eventId, brideNorModel?.variantId, brideNorModel?.tier)
      receiver.snackbarText.value = pkmLabel
      // Takes the first configured counter entry whose dex matches, treating a null variant on
      // either side as 0.
      val counterInformation = receiver.raidConfig.let { it.counterInformations?.firstOrNull { it.dex == brideNorModel?.dex && (it.variant ?: 0) == (brideNorModel?.variantId ?: 0) } }
      // A configured entry is used only if it has a counterString. Otherwise an entry is built
      // from dex and variant, or the value is null when dex is null.
      receiver.counterInformation.value = if (counterInformation?.counterString != null) counterInformation else brideNorModel?.dex?.toInt()?.let { CounterInformation(dex = it, variant = brideNorModel.variantId, counterString = receiver.textHelper.buildCounterString(it, brideNorModel.variantId), weaknessTypes = receiver.preferences.getWeaknessTypes(it, brideNorModel.variantId)) }
      receiver.shareText = brideNorModel?.inviteLink
      // True only when at least one invite remains and the raid is active. A null remainingInvite
      // counts as 0.
      receiver.isLoading.value = ((brideNorModel?.remainingInvite ?: 0) > 0) && isRaidActive(brideNorInfo, receiver.roomSession.serverTime)
      // A null members list or userLimit counts as 0. For example, 3 members with no limit formats
      // as 3 and 0.
      receiver.titleText.value = StringIds.membersCount.format(brideNorResponse.members?.size ?: 0, brideNorResponse.userLimit ?: 0)
      receiver.subtitleText.value = (if (hasMember(brideNorResponse, receiver.authManager.userId) && isRaidActive(brideNorInfo, receiver.roomSession.serverTime)) StringResolver.fromResId(StringIds.raidActionEnabled) else StringResolver.fromResId(StringIds.raidActionDisabled))
      // Enabled only for a private BrideNor that the current user belongs to, while the raid is
      // active. A null isPrivate disables it.
      receiver.isActionEnabled.value = (brideNorModel?.isPrivate == true && hasMember(brideNorResponse, receiver.authManager.userId) && isRaidActive(brideNorInfo, receiver.roomSession.serverTime))
    }
  }
}
