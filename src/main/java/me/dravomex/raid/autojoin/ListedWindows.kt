package me.dravomex.raid.autojoin

import app.floating.FloatingWindowArgs
import app.metadata.query.PokemonSelectorItem
import kotlinx.parcelize.Parcelize
import me.dravomex.network.model.Coupon
import me.dravomex.utils.ProxySelectorDefinition

/**
 * The arguments of the windows that the auto-join and last-messages windows open whose window
 * fragments are still listed in excluded-sources.txt (each Args as its window declares it). Their
 * imports of those windows point here; when a window comes in, its import goes back to it and
 * its entry here goes.
 */
object ListedWindows {
    object BrideNorFloatingWindowFragment {
        fun Args(brideNorId: Int) = me.dravomex.conversation.bridenor.floatingwindow.Args(brideNorId)
    }

    object RaidCoordinatorRoomFloatingWindowFragment {
        @Parcelize
        data class Args(val brideNorId: Int) : FloatingWindowArgs
    }

    object SelectorFloatingWindowFragment {
        @Parcelize
        data class SelectorArgs(val resultKey: String, val definition: ProxySelectorDefinition) : FloatingWindowArgs
    }

    object SuggestedPokemonSelectorFloatingWindowFragment {
        @Parcelize
        data class Args(val maxItemCount: Int) : FloatingWindowArgs
    }

    object AllPokemonSelectorFloatingWindowFragment {
        @Parcelize
        data class Args(
            val maxItemCount: Int,
            val alreadySelectedPokemon: List<PokemonSelectorItem>,
            val filterPvpShowdownPokemon: Boolean = false
        ) : FloatingWindowArgs
    }

    object CouponSelectorFloatingWindowFragment {
        @Parcelize
        data class Args(val couponType: Coupon.Type, val previouslySelectedCoupons: List<Coupon>) : FloatingWindowArgs
    }

    object ConversationFloatingWindowFragment {
        @Parcelize
        data class Args(val userId: Int, val username: String?) : FloatingWindowArgs
    }
}
