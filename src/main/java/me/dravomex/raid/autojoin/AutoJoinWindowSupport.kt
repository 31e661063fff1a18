package me.dravomex.raid.autojoin

import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.databinding.AutoJoinBinding
import app.databinding.AutoJoinQueueBinding
import app.metadata.query.PokemonSelectorItem
import me.dravomex.app.ConfigModule
import me.dravomex.app.FeatureFlags
import me.dravomex.raid.AutoJoinModule
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidModule
import me.pokemate.R
import pokemon.QueuePositionItem
import queue.AutoJoinQueuePositionItemViewModel

// What the floating auto-join window (AutoJoinFloatingWindowFragment) reads in the forms it names them.

/** The background (floating) auto-join view model, built as the queue screen's is. */
fun RaidModule.createAutoJoinViewModel(isBackground: Boolean, shouldApplyVideoDiscount: Boolean): AutoJoinViewModel =
    AutoJoinModule.createAutoJoinViewModel(isBackground, shouldApplyVideoDiscount)

fun RaidModule.getRaidConfig(): RaidConfig = raidConfig

fun ConfigModule.getFeatureFlags(): FeatureFlags = featureFlags

val FeatureFlags.isRaidCoordinatorEnabled: Boolean get() = isRaidCoordinatorEnabled()

/** The window's content is the queue screen included in fragment_auto_join. */
val AutoJoinBinding.content: AutoJoinQueueBinding get() = autoJoinQueue

/** The booking banner's row of available reservation slots. */
val AutoJoinQueueBinding.reservationSlotContainer: LinearLayout get() = llAvailableSlots

/** A queued pokemon's position text as the window's badge reads it. */
val AutoJoinQueuePositionItemViewModel.textFlow get() = positionText

/**
 * The pokemon chosen in the window's selector, which hands back its own items (dex, variant, name)
 * (a member would clash with queuePositions' setter).
 */
fun AutoJoinViewModel.setQueuePositions(positions: List<PokemonSelectorItem>?) =
    bindPokemonQueuePositions(positions?.map { QueuePositionItem(it.dex, it.variant, it.name) })

/** The window's toolbar menu: its deactivate item asks to leave the queue. */
class AutoJoinMenuClickListener(private val fragment: AutoJoinFloatingWindowFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.deactivate) return false
        fragment.viewModel.onDeactivateButtonClicked()
        return true
    }
}
