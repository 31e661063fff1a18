package app.service

import app.icons.StringIds
import app.observable.MutableObservableData
import app.observable.StringResolver
import me.dravomex.extensions.concat
import me.dravomex.extensions.format
import me.dravomex.metadata.RaidTier
import me.dravomex.metadata.localizeName
import me.dravomex.metadata.localizeShortName
import dev.icerock.moko.resources.desc.StringDesc

/**
 * The tier filter kind of ServiceContainer, moved out of it: first holds the available tiers,
 * third the current selection and fourth (= fifth) the observable filter label.
 */
class TierFilterState {
    val first: Any?
    val second: Any?
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    /**
     * Tier filter state: fourth holds the observable filter label.
     */
    constructor(
        availableTiers: List<RaidTier>,
        selectedTiers: Set<RaidTier>?,
    ) {
        this.first = availableTiers
        this.second = selectedTiers
        this.third = selectedTiers
        // first must be assigned before this call, because buildTierFilterText compares against
        // the available tiers held there.
        this.fourth = MutableObservableData(buildTierFilterText(selectedTiers))
        // fifth is the same observable object as fourth, not a separate one.
        this.fifth = fourth
    }

    /**
     * Null gives null; empty or all available tiers give the all-tiers label; one tier gives its
     * full name; otherwise short names, sorted by tierBoss, are joined into one formatted label.
     */
    fun buildTierFilterText(displayedTiers: Set<RaidTier>?): StringDesc? {
        val sortedTiers =
            displayedTiers?.sortedWith(
                RaidTierComparator<RaidTier>(),
            )
        return when {
            displayedTiers == null -> {
                null
            }

            displayedTiers.isEmpty() ||
                    displayedTiers == (first as List<*>).toSet() -> {
                StringResolver.resource(StringIds.allTiers)
            }

            displayedTiers.size == 1 -> {
                val tier = sortedTiers?.firstOrNull() ?: return null
                tier.localizeName()
            }

            else -> {
                val tiers = sortedTiers
                    ?.map { it.localizeShortName() }
                    ?.concat()
                    ?: return null
                StringIds.tierListFormat.format(tiers)
            }
        }
    }

    /** The current selection (third); the fragment writes it when the tier picker confirms. */
    @Suppress("UNCHECKED_CAST")
    var selectedTiers: Set<RaidTier>?
        get() = third as Set<RaidTier>?
        set(value) {
            third = value
        }

    /** The filter label (fourth), which the fragment updates. */
    val tierText: Any? get() = fourth

    /** The same label object (fifth), which the layout reads. */
    val text: Any? get() = fifth
}
