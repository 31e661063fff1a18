package me.dravomex.metadata

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.pokemate.R

/** The tier's full name, as the tier filter shows a single selected tier. */
fun RaidTier.localizeName(): StringDesc = StringResource(
    when (this) {
        RaidTier.TIER_1 -> R.string.raidTier1Name
        RaidTier.TIER_3 -> R.string.raidTier3Name
        RaidTier.TIER_5 -> R.string.raidTier5Name
        RaidTier.MEGA -> R.string.raidTierMegaName
        RaidTier.MEGA_LEGENDARY -> R.string.raidTierMegaLegendaryName
        RaidTier.PRIMAL -> R.string.raidTierPrimalName
    }
).desc()

/** The tier's short name, joined with the others when several tiers are selected. */
fun RaidTier.localizeShortName(): StringDesc = StringResource(
    when (this) {
        RaidTier.TIER_1 -> R.string.raidTier1ShortName
        RaidTier.TIER_3 -> R.string.raidTier3ShortName
        RaidTier.TIER_5 -> R.string.raidTier5ShortName
        RaidTier.MEGA -> R.string.raidTierMegaShortName
        RaidTier.MEGA_LEGENDARY -> R.string.raidTierMegaLegendaryShortName
        RaidTier.PRIMAL -> R.string.raidTierPrimalShortName
    }
).desc()
