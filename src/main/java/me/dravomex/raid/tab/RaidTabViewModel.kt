/*
 * Derives the bounty menu state for the raid tabs from the bounty configuration stream and a
 * preference store. It also carries navigation events to the fragment.
 */
package me.dravomex.raid.tab

import viewmodel.BaseViewModel
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.observable.doOnBeforeNext as mapStatefulData
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.logging.LogDispatcher as AppLogger
import me.dravomex.app.FeatureFlags
import me.dravomex.raid.bounty.BountyConfig
import me.dravomex.raid.bounty.BountyInformationList
import app.resource.Resource
import app.observable.MutableObservableData
import app.observable.ObservableData
import recognition.toLiveDataWithDefault
import recognition.toStateLiveData
import app.store.PreferenceStore
import app.resource.Resource as StatefulData

class RaidTabViewModel(
        featureFlags: FeatureFlags,
        config: BountyConfig,
        val storage: PreferenceStore,
        logger: AppLogger) : BaseViewModel(logger) {

    override val tag: String = "RaidTabViewModel"
    /**
     * Hash of the last bounties received. The fragment saves it when the user opens bounties.
     */
    var bountyHashCode: Int? = null

    interface RaidTabEvents {
        fun navigateToBounty()
    }

    val events: EventsDispatcher<RaidTabEvents> = EventsDispatcher(createExecutorOnMainLooper())
    val hasBounties: MutableObservableData<Boolean> = MutableObservableData(false)
    val hasNewBounties: MutableObservableData<Boolean> = MutableObservableData(false)

    val bountyEnabled: ObservableData<Boolean> = featureFlags.eliteRaidsEnabledState.toLiveDataWithDefault(false)

    /**
     * doOnBeforeNext, imported as mapStatefulData, runs setBountyResponse as a side effect on each
     * emission and passes the value on unchanged.
     */
    val observableResponse: ObservableData<Resource<BountyInformationList>> = config._observableBountyInformationList
            .mapStatefulData { response -> setBountyResponse(response) }
            .toStateLiveData()

    /**
     * Loading and other non-value states leave every field untouched. A null bounty collection
     * hashes to 0. For example, if the collection's hashCode is 4210 and the stored value is also
     * 4210, hasNewBounties becomes false, while any other stored value makes it true. hasBounties
     * is false for a null or empty collection.
     */
    private fun setBountyResponse(response: StatefulData<BountyInformationList>) {
        if (response is StatefulData.ResourceWithValue) {
            val bounties = response.value.bounties
            hasNewBounties.value = (bounties?.hashCode() ?: 0) != storage.getInt("last_bounties_hash_code")
            hasBounties.value = !bounties.isNullOrEmpty()
            bountyHashCode = bounties?.hashCode() ?: 0
        }
    }
}
