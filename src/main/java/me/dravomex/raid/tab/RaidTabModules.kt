package me.dravomex.raid.tab

import android.content.Context
import app.databinding.TabViewPagerBinding
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.ConfigModule
import me.dravomex.app.FeatureFlags
import me.dravomex.raid.RaidModule
import me.dravomex.raid.bounty.BountyConfig
import app.store.PreferenceStore

// What RaidTabFragment reads in the getter form it calls: the modules' properties, the binding's toolbar include,
// and a description's text.

internal fun ConfigModule.getFeatureFlags(): FeatureFlags = featureFlags

internal fun RaidModule.getBountyConfig(): BountyConfig = bountyConfig

internal fun RaidModule.getBountyStorage(): PreferenceStore = bountyStorage

internal val TabViewPagerBinding.tbRaidTab get() = pagerContent


internal fun StringDesc.resolveText(context: Context): String = toString(context)
