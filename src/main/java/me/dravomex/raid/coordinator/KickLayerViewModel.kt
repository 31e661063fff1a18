/*
 * Owns a fixed pool of row view models and routes their button clicks. Kick clicks go to a
 * Listener through a dispatcher that runs events on the main looper. Remove clicks store an ignore
 * flag for the raid and member, then clear the matching row. kickEnabled is recomputed only when
 * updateKickEnabled runs.
 */
package me.dravomex.raid.coordinator

import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import bridenor.GuestPreferences
import app.logging.Logger2
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.RaidConfig
import app.observable.MutableObservableData
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import alert.support.CountryProvider
import alert.support.DateFormatting
import viewmodel.BaseViewModel

class KickLayerViewModel(
        val raidId: Int,
        private val localeUtils: CountryProvider,
        val memberRepository: GuestPreferences,
        private val raidConfig: RaidConfig,
        private val dateUtils: DateFormatting,
        val authManager: AuthManager,
        private val featureFlags: FeatureFlags,
        _logger: Logger2,
): BaseViewModel(_logger) {
    override val tag = "KickLayerViewModel"

    val events = EventsDispatcher<Listener>(createExecutorOnMainLooper())
    val kickItems: List<KickLayerItemViewModel>
    val kickEnabled = MutableObservableData(false)

    init {
        val items = mutableListOf<KickLayerItemViewModel>()
        // The pool always has exactly 10 rows, so at most 10 members can be shown at once.
        for (i in 0 until 10) {
            val item = KickLayerItemViewModel(
                onKickClick = ::onKickButtonClicked,
                onRemoveClick = ::onRemoveButtonClicked,
                localeUtils = localeUtils,
                raidConfig = raidConfig,
                dateUtils = dateUtils,
                featureFlags = featureFlags,
            )
            items.add(item)
        }
        kickItems = items
    }

    fun updateKickEnabled() {
        // Enabled as soon as any one row holds a member, because selected is true only after
        // binding non-null data.
        kickEnabled.value = kickItems.any { it.selected.value == true }
    }

    private fun onKickButtonClicked(item: BrideNorMemberItem) {
        logger.error(tag, "Kick Button Clicked: $item")
        events.dispatchEvent { onKick(item) }
    }

    private fun onRemoveButtonClicked(item: BrideNorMemberItem) {
        logger.error(tag, "Remove Button Clicked: $item")
        // The flag is written as true under a key built from this raid and the member id, before
        // the row is cleared.
        memberRepository.preferences.putBoolean(memberRepository.getKickIgnoreKey(raidId, item.id), true)
        // Only the first row whose member id matches is cleared. If none matches, the flag is
        // still stored but no row changes.
        kickItems.find { it.member?.id == item.id }
                ?.bind(null)
        // Recomputed because the cleared row is no longer selected and may have been the last one.
        updateKickEnabled()
    }

    interface Listener {
        fun onKick(item: BrideNorMemberItem)
    }
}
