package me.dravomex.app

/** The feature that takes PokeRaid's extra bottom-navigation slot, by its remote-config value. */
enum class PokeRaidBottomNavigationExtraElement(val serverValue: String) {
    PromotedUsers("promoted_users"),
    Clan("clan"),
    ClanHook("clan_hook"),
    PvpMatcherHook("pvp_matcher_hook"),
    EliteRaids("elite_raids"),
}
